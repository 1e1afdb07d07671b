/** Stand-in for the Weex engine: it renders nothing and keeps what is registered. */
package com.taobao.weex;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {
	public static Map<String, Object> registered = new HashMap<>();

	/**
	 * Only records the application; Weex itself starts its engine here.
	 */
	public static void initialize(Application application) {
		registered.put("application", application);
	}

	public static void registerModule(String name, Class<?> module) {
		registered.put(name, module);
	}

	public static void registerComponent(String type, Class<?> component, boolean appendTree) {
		registered.put(type, component);
	}
}
