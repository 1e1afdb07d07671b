/*
 * Client for the app server. Each public method names a server path and a reply type and hands
 * them to call, which runs request on a new background thread and delivers the parsed reply to the
 * callback on the main thread. request posts a JSON body holding the stored session id, the user
 * id and any extra key/value pairs, and turns every failure into a reply with error -1. thirdLogin
 * and getProtocolByName chain extra work onto a reply before the caller's callback sees it.
 */
package com.app.controller;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.app.model.*;
import com.app.model.protocol.*;
import com.app.model.protocol.bean.*;

import java.net.URL;
import java.net.URLConnection;

public class AppController implements ServerApi {
	private static AppController instance = new AppController();

	public static AppController getInstance() {
		return instance;
	}

	/**
	 * It blocks on the network, so its callers run it on a background thread, as call and
	 * BundleController do. params must alternate String keys and values: an odd count throws
	 * ArrayIndexOutOfBoundsException and a non-String key throws ClassCastException, both before
	 * any network use. A key in params that repeats sid or user_id overwrites it.
	 */
	public <T extends BaseProtocol> T request(String url, Class<T> type, Object... params) {
		RequestParams body = new RequestParams();
		body.put("sid", UserSession.getInstance().getSid());
		body.put("user_id", UserSession.getInstance().getUserId());
		for (int i = 0; i < params.length; i += 2) {
			body.put((String) params[i], params[i + 1]);
		}
		try {
			URLConnection conn = new URL(new URL(AppContext.getInstance().getConfig().serverUrl), url).openConnection();
			conn.setDoOutput(true);
			conn.getOutputStream().write(body.toJSONString().getBytes("UTF-8"));
			return JSON.parseObject(conn.getInputStream(), type);
		} catch (Exception e) {
			// Any failure (bad URL, connection, I/O or parsing) gives a reply with error -1 and
			// the exception text as error_reason instead of a thrown exception.
			T reply = JSON.parseObject("{error:-1}", type);
			reply.error_reason = e.toString();
			return reply;
		}
	}

	/**
	 * Each call starts its own thread, so the replies of separate calls can arrive in any order.
	 * With a null callback the request is still sent and its reply is dropped.
	 */
	private <T extends BaseProtocol> void call(final String url, final Class<T> type, final DataCallback<? super T> callback, final Object... params) {
		new Thread(new Runnable() {
			public void run() {
				final T reply = request(url, type, params);
				if (callback != null) {
					// Posting to the main looper lets callbacks touch views and session state on
					// the UI thread.
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						public void run() {
							callback.dataCallback(reply);
						}
					});
				}
			}
		}).start();
	}

	public void saveCredentials(String masterSID, String masterId) {
		UserSession.getInstance().setCredentials(masterSID, masterId);
	}

	public void getUserInfo(DataCallback<UserP> callback) {
		call("/info", UserP.class, callback);
	}

	public void checkUpdate(DataCallback<UpdateP> callback) {
		// Sends the configured version, which AppConfig leaves null until something sets it.
		call("/app", UpdateP.class, callback, "version", AppContext.getInstance().getConfig().version);
	}

	public void sendVerifyCode(String mobile, DataCallback<GeneralResultP> callback) {
		call("/code", GeneralResultP.class, callback, "mobile", mobile);
	}

	public void bindAccount(String mobile, String code, String bindSid, DataCallback<GeneralResultP> callback) {
		call("/bind", GeneralResultP.class, callback, "mobile", mobile, "code", code, "bind_sid", bindSid);
	}

	/**
	 * Wraps the callback so that the sid and id of a successful reply (error 0) are saved in
	 * UserSession before the caller sees the reply.
	 */
	public void thirdLogin(ThirdLogin thirdLogin, final DataCallback<UserP> callback) {
		call("/login", UserP.class, new DataCallback<UserP>() {
			public void dataCallback(UserP user) {
				if (user != null && user.getError() == 0) {
					saveCredentials(user.getSid(), user.getId());
				}
				callback.dataCallback(user);
			}
		}, "code", thirdLogin.code);
	}

	public void logout(DataCallback<GeneralResultP> callback) {
		call("/logout", GeneralResultP.class, callback);
	}

	public void submitFeedback(String content, String contactway, DataCallback<GeneralResultP> callback) {
		call("/feedback", GeneralResultP.class, callback, "content", content, "contactway", contactway);
	}

	public void getProtocolUrls(DataCallback<ProtocolUrlListP> callback) {
		call("/protocols", ProtocolUrlListP.class, callback);
	}

	public void getProtocolByUrl(String url, DataCallback<BaseProtocol> callback) {
		call(url, BaseProtocol.class, callback);
	}

	/**
	 * Makes two round trips: it fetches the name-to-path map, then requests the path stored under
	 * name. If the first request fails, the map reply itself goes to the callback as the error.
	 */
	public void getProtocolByName(final String name, final DataCallback<BaseProtocol> callback) {
		getProtocolUrls(new DataCallback<ProtocolUrlListP>() {
			public void dataCallback(ProtocolUrlListP list) {
				if (list.getError() == 0) {
					getProtocolByUrl(list.urls.get(name), callback);
				} else {
					callback.dataCallback(list);
				}
			}
		});
	}

	public void getClientThemes(DataCallback<ClientThemesP> callback) {
		call("/themes", ClientThemesP.class, callback);
	}

	public void getThemeConfig(String id, DataCallback<ThemeConfig> callback) {
		call("/theme", ThemeConfig.class, callback, "id", id);
	}

	public void checkNewMessages(DataCallback<HasNew> callback) {
		call("/message", HasNew.class, callback);
	}

	/**
	 * Uses the same /regions path as getWxCities and also sends level.
	 */
	public void getWxProvinces(String id, int level, DataCallback<WXProvince> callback) {
		call("/regions", WXProvince.class, callback, "id", id, "level", level);
	}

	public void getWxCities(String id, DataCallback<WXProvince> callback) {
		call("/regions", WXProvince.class, callback, "id", id);
	}

	public void getOpenAdverts(DataCallback<OpenAdverts> callback) {
		call("/adverts", OpenAdverts.class, callback);
	}
}
