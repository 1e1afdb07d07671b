/*
 * Connects the Weex page layer to native app services, mostly by forwarding requests to the
 * AppController singleton and handing results back through DataCallback or WeexCallback. Login
 * flows turn a server user record into sid, user_id and mobile parameters for the calling page.
 * Bundle handling runs a local unzip-and-reload on a background thread or asks the bundle
 * controller for a remote check, with the firstCheck field and the session's unzipping flag
 * keeping checks from overlapping. Weex engine setup runs once per instance, and URL interception
 * hands payment and WeChat schemes to external apps.
 */
package com.app.controller.bridge;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.app.activity.CoreApplication;
import com.app.activity.SimpleCoreActivity;
import com.app.activity.WebActivity;
import com.app.activity.WeexActivity;
import com.app.baseProduct.R;
import com.app.controller.AppController;
import com.app.controller.ControllerManager;
import com.app.controller.DataCallback;
import com.app.model.AppContext;
import com.app.model.ShareData;
import com.app.model.RequestParams;
import com.app.model.UserSession;
import com.app.model.params.EventParams;
import com.app.model.params.PageParams;
import com.app.model.protocol.ClientThemesP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.ProtocolUrlListP;
import com.app.model.protocol.UpdateP;
import com.app.model.protocol.UserP;
import com.app.model.protocol.bean.ThirdLogin;
import com.app.msg.MessageService;
import com.app.toast.ToastUtil;
import com.app.util.AppLog;
import com.app.util.BundleLoader;
import com.app.util.FileUtil;
import com.app.util.ZipUtil;
import com.app.wechat.WeChatLogin;
import com.app.weex.WXCountDown;
import com.app.weex.WXGif;
import com.app.weex.WeexCallback;
import com.app.weex.module.BaseWXEvenModule;
import com.app.weex.module.WXAreaPickModule;
import com.app.weexlib.core.WeexManager;
import com.app.widget.ToastDialog;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;

import java.io.File;
import java.util.regex.Pattern;

public abstract class WeexBridgeController extends BridgeController {

	@Override
	public void initApp() {
		// Fixes the runtime config version and starts the message service when the app
		// initializes.
		this.getRuntime().getConfig().version = "1.0";
		MessageService.getInstance().start();
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onStop() {
		
	}

	@Override
	public void syncCredentials() {
		// Pushes the current session's sid and user id into AppController so later requests carry
		// them.
		AppController.getInstance().saveCredentials(UserSession.getInstance().getSid(), UserSession.getInstance().getUserId());
	}

	@Override
	public void share(ShareData shareData) {
        AppLog.log("jdoe", "分享:" + shareData.getContent());
	}

	@Override
	public void checkUpdate(boolean updated, DataCallback<UpdateP> callback) {
		// The updated flag is not used; every call goes to the server check.
		AppController.getInstance().checkUpdate(callback);
	}

	@Override
	public void logout(DataCallback<GeneralResultP> callback) {
		AppController.getInstance().logout(callback);
	}

	@Override
	public void bindAccount(String mobile, String code, String sid, DataCallback<GeneralResultP> callback) {
		AppController.getInstance().bindAccount(mobile, code, sid, callback);
	}

	@Override
	public void getProtocolUrls(DataCallback<ProtocolUrlListP> callback) {
		AppController.getInstance().getProtocolUrls(callback);
	}

	@Override
	public boolean handleEvent(EventParams eventParams) {
		return false;
	}

	@Override
	public boolean interceptEvent(EventParams eventParams) {
		return false;
	}

	@Override
	public boolean consumeEvent(EventParams eventParams) {
		return false;
	}

	/** 微信登陆 **/
	@Override
	public void handleLogin(final String event, String userId,
			final WeexCallback callback) {
		// The parent handles the event first; only the WeChat login event then starts the WeChat
		// flow with the same page callback.
		super.handleLogin(event, userId, callback);
		if (event.equals("app://login/wx")) {
			WeChatLogin.getInstance(this.getRuntime().getContext()).login(callback);
		}
	}

	/** 第三方登陆 **/
	@Override
	public void thirdLogin(ThirdLogin thirdLogin, final String event,
			final WeexCallback callback) {

		AppController.getInstance().thirdLogin(thirdLogin, new DataCallback<UserP>() {
			@Override
			public void dataCallback(UserP object) {
				handleUser(object);
			}

			public void handleUser(UserP user) {
				// Success requires a non-null user with error code 0; otherwise a toast shows the
				// server's reason, or a generic failure text when no user came back.
				if (user != null && user.getError() == 0) {
					AppLog.log("jdoe", "第三方登录成功 callback:" + callback);
					// With no page callback, a successful login only logs and the page is not
					// told.
					if (callback != null) {
						RequestParams params = new RequestParams();
						try {
							params.put("sid", user.getSid());
							params.put("user_id", user.getId());
							params.put("mobile", user.getMobile());
							AppLog.log("jdoe", "设置sid");
						} catch (JSONException e) {
							e.printStackTrace();
						}
						AppLog.log("jdoe", "回掉。。。。");
						// Replies under the original event name so the page can match the response
						// to its request.
						callback.weexCallback(event, params);
					}
				} else {
					ToastUtil.getInstance().show(UserSession.getInstance().getTopActivity(),
							user == null ? "登录失败" : user.getError_reason(),
							R.layout.toast_msg,
							R.id.txt_toast_message);
				}

			}
		});

	}

	@Override
	public void onWeexEvent(String event) {

	}

	@Override
	public void setEnabled(boolean enable) {
		UserSession.getInstance().setEnabled(enable);
	}

	@Override
	public void submitFeedback(String content) {
		AppController.getInstance().submitFeedback(content, "", null);
	}

    @Override
    public void onUserChanged(String userId) {
        AppLog.log("jdoe", "context:" + getRuntime().getContext() + "userId:" + userId);
    }

	@Override
	public void getClientThemes(DataCallback<ClientThemesP> callback) {
		AppController.getInstance().getClientThemes(callback);
	}

	@Override
	public void queryConfig(String event, WeexCallback callback) {
		JSONObject json = new JSONObject();
		// Only the software-config event gets a status field (false); any other event receives an
		// empty JSON object. The callback must be non-null.
		if (event.equals("app://config/software")) {
			json.put("status", false);
		}
		AppLog.d("asmith", json.toString());
		callback.weexCallback(event, json);
	}
	
	@Override
	public void openWeb(String data, boolean isTop) {
		launch(WebActivity.class, data, isTop);
	}

	@Override
	public void openMain(PageParams params) {
        // Picks the native main activity from the app config when the session says the main screen
        // is native, otherwise the Weex container.
        Class<?> mainClazz = UserSession.getInstance().getAppConfig().mainActivityClass;
        if(UserSession.getInstance().isNativeMain()) {
            launch(mainClazz,params,false);
        }else{
            launch(WeexActivity.class,params,false);
        }
	}

	private boolean weexInitialized = false;
	private String initLock = "";

	@Override
	public void initWeex() {
		// Only the check-and-set of the flag is locked; the setup below runs outside the lock, and
		// only in the call that flipped the flag first.
		synchronized (initLock) {
			if (weexInitialized) {
				return;
			}
			weexInitialized = true;
		}

		WeexManager.getInstance().init(CoreApplication.getApplication());
		WXEnvironment.sDynamicMode = false;

		// Any registration that throws is logged and the registrations after it in this block are
		// skipped.
		try {
			WXSDKEngine.registerModule("areaPick",
					WXAreaPickModule.class);
			WXSDKEngine.registerModule("event",
					BaseWXEvenModule.class);
			WXSDKEngine.registerComponent("yc-countdown", WXCountDown.class, false);
			WXSDKEngine.registerComponent("yc-gif", WXGif.class, false);
		}catch (Exception e){
			AppLog.d("XX","registerComponent:"+e.toString());
		}

	}

	public void checkBundle(boolean local) {
		if (UserSession.getInstance().getAppConfig().isBundleEnabled()) {
			if (local) {
				// firstCheck makes the local unzip run at most once per instance, and the
				// unzipping flag keeps it from starting while an extraction is already under way.
				if (!firstCheck && !UserSession.getInstance().unzipping) {
					firstCheck = true;
					final File file = new File(FileUtil.getBundleDir(), UserSession
							.getInstance().getAppConfig().bundleFileName);
					if (file.exists()) {

						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									// The flag is set on the worker thread, so it is raised only
									// once the thread runs, not when it is started.
									UserSession.getInstance().unzipping = true;
									ZipUtil.unzip(FileUtil.getBundleDir()
											+ File.separator
											+ UserSession.getInstance()
													.getAppConfig().bundleFileName, FileUtil.getBundleDir());
									UserSession.getInstance().unzipping = false;
									// The archive is reloaded and deleted only after a successful
									// unzip; on failure the flag is cleared and the archive stays
									// for a later attempt.
									BundleLoader.reload();
									UserSession.getInstance().bundleUpdated = true;
									file.delete();
								} catch (Exception e) {
									e.printStackTrace();
									UserSession.getInstance().unzipping = false;
								}
							}
						}).start();
					}
				}
	
			} else {
				// A remote check starts only when nothing is unzipping, no check was started yet,
				// none is running and the session does not report the bundle as latest.
				if (!(UserSession.getInstance().unzipping || firstCheck)
						&& !UserSession.getInstance().isChecking()
						&& !UserSession.getInstance().isBundleLatest()) {
					firstCheck = true;
					ControllerManager
							.getInstance()
							.getBundleController()
							.checkBundleUpdate(false,
									new DataCallback<Boolean>() {
										@Override
										public void dataCallback(
												Boolean object) {
											handleResult(object);
										}

										public void handleResult(
												Boolean object) {
											super.dataCallback(object);
											// Clearing firstCheck when the result arrives lets a
											// later call check again, unlike the local branch.
											firstCheck = false;
										}
									});
				}
	
			}
	
		}
	}

	@Override
	public void onForeground() {
		
		
	}

	@Override
	public void onBackground() {
		
	}

	public void notifyNewMessage(boolean flag) {
		// Stores the unread flag in the session before broadcasting the package-specific
		// unread-count action to listeners.
		UserSession.getInstance().setHasNew(flag);
		Intent intent = new Intent(AppContext.getInstance().getContext()
                .getPackageName() + ".action.new.unread.count");
		intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
		intent.setAction(AppContext.getInstance().getContext()
				.getPackageName() + ".action.new.unread.count");
		AppContext.getInstance().getContext()
				.sendBroadcast(intent);
	}

	@Override
	public boolean shouldOverrideUrl(String url) {
		Uri uri = Uri.parse(url);
		// Only non-http(s) URLs whose scheme is alipays or weixin are opened externally. When no
		// app can handle one, a toast is shown and true is returned; every other case, including a
		// successful open, falls through to the parent.
		if ( !url.startsWith("http:") && !url.startsWith("https:")) {
			if ("alipays".equals(uri.getScheme()) || "weixin".equals(uri.getScheme())) {
				try {
					openUri(url);
				} catch (ActivityNotFoundException anf) {
					((SimpleCoreActivity)UserSession.getInstance().getTopActivity()).showToast("请安装支付宝或微信");
					return true;
				}
			}
		}
		return super.shouldOverrideUrl(url);
	}

	@Override
	public void onDialogClick(int index, ToastDialog dialog) {
		dialog.callback(index);
	}

	/** 重复检查更新标志 **/
	private boolean firstCheck = false;

	/**
	 * 编码非空且不以“数字+d”开头时返回true
	 */
	public boolean isCodeValid() {
		String code = UserSession.getInstance().getCode();
		// A code is valid when it is non-empty and does not start with digits followed by d, for
		// example "abc" gives true, "12dx" gives false and "" gives false.
		if (!TextUtils.isEmpty(code)
				&& !Pattern.compile("(^\\d+d).*").matcher(code)
						.matches()) {
			return true;
		} else {
			return false;
		}
	}
}
