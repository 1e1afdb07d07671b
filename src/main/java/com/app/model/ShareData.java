/*
 * Holds the text content handed to the bridge's share hook.
 */
package com.app.model;

public class ShareData {
	private String content;

	public String getContent() {
		return content;
	}
}
