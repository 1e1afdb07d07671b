/*
 * Base for the controller that links the Weex and web pages to native features. It supplies URL
 * filtering and activity launching and declares the rest as abstract hooks. Activities are started
 * from the application context, not from an activity.
 */
package com.app.controller.bridge;

import android.content.Intent;
import android.net.Uri;

import com.app.controller.DataCallback;
import com.app.model.AppContext;
import com.app.model.ShareData;
import com.app.model.params.*;
import com.app.model.protocol.*;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.weex.WeexCallback;
import com.app.widget.ToastDialog;

import java.io.Serializable;

public abstract class BridgeController {

	AppContext getRuntime() {
		return AppContext.getInstance();
	}

	public void handleLogin(String event, String userId, WeexCallback callback) {
		onUserChanged(userId);
	}

	public boolean shouldOverrideUrl(String url) {
		return !url.matches("https?:.*");
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK is required because the application context is not an activity; isTop
	 * adds CLEAR_TOP. WebActivity reads this extra with getStringExtra, so it expects a String
	 * there.
	 */
	void launch(Class<?> clazz, Serializable params, boolean isTop) {
		Intent intent = new Intent(getRuntime().getContext(), clazz).putExtra("params", params);
		getRuntime().getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | (isTop ? Intent.FLAG_ACTIVITY_CLEAR_TOP : 0)));
	}

	/**
	 * startActivity throws ActivityNotFoundException if no installed app handles the URI.
	 */
	void openUri(String url) {
		getRuntime().getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/**
	 * These abstract methods are package-private, so only classes in com.app.controller.bridge can
	 * implement them.
	 */
	abstract void initApp();
	abstract void onStart();
	abstract void onStop();
	abstract void syncCredentials();
	abstract void share(ShareData shareData);
	abstract void checkUpdate(boolean updated, DataCallback<UpdateP> callback);
	abstract void logout(DataCallback<GeneralResultP> callback);
	abstract void bindAccount(String mobile, String code, String sid, DataCallback<GeneralResultP> callback);
	abstract void getProtocolUrls(DataCallback<ProtocolUrlListP> callback);
	abstract boolean handleEvent(EventParams eventParams);
	abstract boolean interceptEvent(EventParams eventParams);
	abstract boolean consumeEvent(EventParams eventParams);
	abstract void thirdLogin(ThirdLogin thirdLogin, String event, WeexCallback callback);
	abstract void onWeexEvent(String event);
	abstract void setEnabled(boolean enable);
	abstract void submitFeedback(String content);
	abstract void onUserChanged(String userId);
	abstract void getClientThemes(DataCallback<ClientThemesP> callback);
	abstract void queryConfig(String event, WeexCallback callback);
	abstract void openWeb(String data, boolean isTop);
	abstract void openMain(PageParams params);
	abstract void initWeex();
	abstract void onForeground();
	abstract void onBackground();
	abstract void onDialogClick(int index, ToastDialog dialog);
}
