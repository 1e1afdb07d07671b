/*
 * Signs in through WeChat: one shared instance holds the Context from the latest getInstance call,
 * login gets an auth code with it and passes that code and the callback to the bridge controller's
 * thirdLogin.
 */
package com.app.wechat;

import android.content.Context;

import com.app.controller.ControllerManager;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.weex.WeexCallback;
import com.tencent.mm.WeChatAuth;

public class WeChatLogin {
	private static WeChatLogin instance = new WeChatLogin();
	private Context context;

	public static WeChatLogin getInstance(Context context) {
		// Each call replaces the stored Context for every caller, so login uses whichever Context
		// was passed most recently.
		instance.context = context;
		return instance;
	}

	public void login(WeexCallback callback) {
		ThirdLogin thirdLogin = new ThirdLogin();
		thirdLogin.code = WeChatAuth.authorize(context);
		ControllerManager.getInstance().getBridgeController().thirdLogin(thirdLogin, "app://login/wx", callback);
	}
}
