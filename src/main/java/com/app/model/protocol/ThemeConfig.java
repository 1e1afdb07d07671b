/*
 * One theme's id and color; also the reply type of /theme.
 */
package com.app.model.protocol;

public class ThemeConfig extends BaseProtocol {
	public String id;
	public String color;
}
