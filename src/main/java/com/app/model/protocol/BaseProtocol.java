/*
 * Common reply fields: error 0 means success, and a local failure sets -1 with error_reason.
 */
package com.app.model.protocol;

public class BaseProtocol {
	public int error;
	public String error_reason;

	public int getError() {
		return error;
	}

	public String getError_reason() {
		return error_reason;
	}
}
