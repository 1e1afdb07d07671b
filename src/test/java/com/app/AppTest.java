/*
 * Robolectric tests that drive the bridge, AppController and activities against an in-process
 * Backend. The test object is itself the DataCallback, WeexCallback and CopyMenu listener, so
 * every result lands in got, and next returns results in arrival order. Replies are posted to the
 * main looper from background threads, so waiting means sleeping and then idling that looper.
 */
package com.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.activity.*;
import com.app.baseProduct.R;
import com.app.controller.*;
import com.app.controller.bridge.WeexBridgeController;
import com.app.model.*;
import com.app.model.protocol.*;
import com.app.model.protocol.bean.*;
import com.app.msg.MessageService;
import com.app.popup.CopyMenu;
import com.app.server.Backend;
import com.app.util.BundleLoader;
import com.app.weex.WeexCallback;
import com.app.widget.ToastDialog;
import com.taobao.weex.WXSDKEngine;

import java.io.File;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest extends DataCallback implements WeexCallback, CopyMenu.CopyMenuListener {
	private CoreApplication app = CoreApplication.getApplication();
	private WeexBridgeController bridge = ControllerManager.getInstance().getBridgeController();
	private AppController api = AppController.getInstance();
	private UserSession session = UserSession.getInstance();
	private Backend backend = new Backend();
	private List<Object> got = new ArrayList<>();
	/**
	 * Counts wait rounds for the whole test. JUnit creates a new instance for each test method, so
	 * each test gets at most 500 rounds of 20 ms.
	 */
	private int waits;

	public void dataCallback(Object object) {
		got.add(object);
	}

	public void weexCallback(String event, Object data) {
		got.add(data);
	}

	public void onItemClick(Object item) {
		got.add(item);
	}

	private void idle() throws Exception {
		assertTrue(waits++ < 500);
		Thread.sleep(20);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Object next() throws Exception {
		while (got.isEmpty()) idle();
		return got.remove(0);
	}

	private WeexActivity launch() {
		return Robolectric.buildActivity(WeexActivity.class).setup().get();
	}

	/**
	 * Port 0 lets the system choose a free port, and serverUrl is pointed at it so every request
	 * reaches this test's Backend.
	 */
	public AppTest() throws Exception {
		AppContext.getInstance().getConfig().serverUrl = "http://127.0.0.1:" + backend.start(0);
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	@Test
	public void startsApp() {
		// The five entries are the application, which the stub's initialize stores, plus four
		// registrations.
		assertEquals(5, WXSDKEngine.registered.size());
		assertSame(launch(), AppContext.getInstance().getCurrentActivity());
	}

	@Test
	public void copyMenu() {
		CopyMenu.getInstance().setListener(this);
		// Each item is clicked on a menu shown over a new activity.
		for (int id : new int[] {R.id.txt_web_meun_copy_phone, R.id.txt_web_meun_copy_id, R.id.txt_web_meun_copy_refresh}) {
			CopyMenu.getInstance().show(launch().getWindow().getDecorView());
			shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id).performClick();
		}
		assertEquals("[1, 2, 3]", got.toString());
	}

	@Test
	public void backendCalls() throws Exception {
		launch();
		bridge.handleLogin("app://login/wx", null, this);
		assertEquals(((Map) next()).get("sid"), session.getSid());
		// A ThirdLogin with no code reaches /login without one, and Backend refuses it with error
		// 1 and "refused: /login"; the test expects that text in a toast.
		bridge.thirdLogin(new ThirdLogin(), "app://login/wx", this);
		while (ShadowToast.getLatestToast() == null) idle();
		assertEquals("refused: /login", ((TextView) ShadowToast.getLatestToast().getView()).getText());
		api.sendVerifyCode("138", this);
		next();
		// Binding with the code Backend generated for "138" adds that mobile to the session's
		// user, so getUserInfo returns it later.
		bridge.bindAccount("138", backend.codes.get("138"), session.getSid(), this);
		next();
		bridge.syncCredentials();
		api.getUserInfo(this);
		assertEquals("138", ((UserP) next()).getMobile());
		bridge.checkUpdate(false, this);
		assertEquals("/app/latest", ((UpdateP) next()).url);
		bridge.submitFeedback("ok");
		// /protocols maps privacy to /protocol/privacy, and the second request fetches that path.
		api.getProtocolByName("privacy", this);
		assertEquals(0, ((BaseProtocol) next()).getError());
		// Backend answers a request that carries an id from the key path + "/" + id, here
		// /theme/2; likewise /regions/44 holds two cities.
		api.getThemeConfig("2", this);
		assertEquals("#1E88E5", ((ThemeConfig) next()).color);
		api.getWxCities("44", this);
		assertEquals(2, ((WXProvince) next()).list.size());
		api.getOpenAdverts(this);
		assertEquals(2, ((OpenAdverts) next()).images.size());
		assertEquals("[ok]", backend.feedback.toString());
		// The feedback sent earlier set the user's unread mark, so the next /message poll reports
		// hasNew true once.
		MessageService.getInstance().start();
		while (!session.hasNew) idle();
		assertEquals("com.app.baseProduct.action.new.unread.count", shadowOf(app).getBroadcastIntents().get(0).getAction());
		// With the server stopped, the logout request fails and AppController returns the
		// exception text as error_reason.
		backend.stop();
		bridge.logout(this);
		assertNotNull(((BaseProtocol) next()).getError_reason());
	}

	@Test
	public void navigation() {
		launch();
		bridge.openWeb("http://web/", true);
		WebActivity page = Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
		WebView web = (WebView) shadowOf(page).getContentView();
		assertEquals("http://web/", shadowOf(web).getLastLoadedUrl());
		bridge.openMain(null);
		assertEquals(WeexActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		shadowOf(app).checkActivities(true);
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://pay"));
		assertEquals("请安装支付宝或微信", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bundleUpdate() throws Exception {
		bridge.checkBundle(false);
		while (session.isChecking()) idle();
		bridge.checkBundle(true);
		while (!session.bundleUpdated) idle();
		assertTrue(new File(BundleLoader.bundleDir, "pages/main.js").exists());
		assertFalse(new File(BundleLoader.bundleDir, "bundle.zip").exists());
	}

	@Test
	public void smallCalls() {
		bridge.queryConfig("app://config/software", this);
		bridge.queryConfig("app://home", this);
		bridge.onDialogClick(2, new ToastDialog(app, this));
		// got holds the results in call order: the two queryConfig replies, then the index 2 that
		// ToastDialog.callback passes to this DataCallback.
		assertEquals("[{\"status\":false}, {}, 2]", got.toString());
		session.setCode("abc12d");
		assertTrue(bridge.isCodeValid());
		session.setCode("12dabc");
		assertFalse(bridge.isCodeValid());
		session.setCode("");
		assertFalse(bridge.isCodeValid());
	}
}
