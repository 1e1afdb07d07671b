/*
 * Singleton holding the login credentials sent with every server request, plus the bundle and
 * message status flags. The flags are public and written directly; BundleController, for example,
 * writes checking on both the calling thread and the main thread. The config and the top activity
 * are read through AppContext.
 */
package com.app.model;

import android.app.Activity;

public class UserSession {
	private static UserSession instance = new UserSession();
	public boolean unzipping, bundleUpdated, checking, bundleLatest, hasNew;
	private String sid, userId, code;
	private boolean enabled;

	public static UserSession getInstance() {
		return instance;
	}

	public String getSid() {
		return sid;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * thirdLogin calls this after a successful login, and AppController.request reads both values
	 * on every request.
	 */
	public void setCredentials(String sid, String userId) {
		this.sid = sid;
		this.userId = userId;
	}

	public Activity getTopActivity() {
		return AppContext.getInstance().getCurrentActivity();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public AppConfig getAppConfig() {
		return AppContext.getInstance().getConfig();
	}

	public boolean isNativeMain() {
		return getAppConfig().mainActivityClass != null;
	}

	public boolean isChecking() {
		return checking;
	}

	public boolean isBundleLatest() {
		return bundleLatest;
	}

	public void setHasNew(boolean hasNew) {
		this.hasNew = hasNew;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
