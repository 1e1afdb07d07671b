/*
 * Singleton that gives access to the application context, the single shared AppConfig and the
 * SimpleCoreActivity resumed most recently, which SimpleCoreActivity.onResume keeps current.
 */
package com.app.model;

import android.app.Activity;
import android.content.Context;

import com.app.activity.CoreApplication;

public class AppContext {
	private static AppContext instance = new AppContext();
	private AppConfig config = new AppConfig();
	private Activity currentActivity;

	public static AppContext getInstance() {
		return instance;
	}

	/**
	 * Null until CoreApplication.onCreate has run.
	 */
	public Context getContext() {
		return CoreApplication.getApplication();
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	public void setCurrentActivity(Activity currentActivity) {
		this.currentActivity = currentActivity;
	}

	public AppConfig getConfig() {
		return config;
	}
}
