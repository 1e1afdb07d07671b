/*
 * Callback that receives an event string and its result data from bridge operations.
 */
package com.app.weex;

public interface WeexCallback {
	void weexCallback(String event, Object data);
}
