/*
 * Publishes itself as the static application that AppContext.getContext returns, then creates the
 * bridge controller, registers it with ControllerManager and only then calls initApp and initWeex
 * on it.
 */
package com.app.activity;

import android.app.Application;

import com.app.controller.ControllerManager;
import com.app.controller.bridge.WeexBridgeController;

public class CoreApplication extends Application {
	private static CoreApplication application;

	public static CoreApplication getApplication() {
		return application;
	}

	public void onCreate() {
		super.onCreate();
		application = this;
		WeexBridgeController bridge = new WeexBridgeController() {};
		ControllerManager.getInstance().setBridgeController(bridge);
		bridge.initApp();
		bridge.initWeex();
	}
}
