/*
 * Singleton whose init hands the application to WXSDKEngine.initialize to start Weex.
 */
package com.app.weexlib.core;

import android.app.Application;

import com.taobao.weex.WXSDKEngine;

public class WeexManager {
	private static WeexManager instance = new WeexManager();

	public static WeexManager getInstance() {
		return instance;
	}

	public void init(Application application) {
		WXSDKEngine.initialize(application);
	}
}
