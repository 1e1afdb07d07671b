/*
 * Process-wide holder for the bridge controller, which stays null until CoreApplication.onCreate
 * sets it. getBundleController returns a new BundleController on every call, and the shared state
 * lives in UserSession.
 */
package com.app.controller;

import com.app.controller.bridge.WeexBridgeController;

public class ControllerManager {
	private static ControllerManager instance = new ControllerManager();
	private WeexBridgeController bridgeController;

	public static ControllerManager getInstance() {
		return instance;
	}

	public BundleController getBundleController() {
		return new BundleController();
	}

	public WeexBridgeController getBridgeController() {
		return bridgeController;
	}

	public void setBridgeController(WeexBridgeController bridgeController) {
		this.bridgeController = bridgeController;
	}
}
