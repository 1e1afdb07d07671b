/*
 * Asks the server whether a bundle download is offered and, if a url comes back, saves the file
 * into the bundle directory. The work runs on a background thread, and the outcome lands in
 * UserSession flags and a Boolean callback on the main thread.
 */
package com.app.controller;

import android.os.Handler;
import android.os.Looper;

import com.app.model.AppConfig;
import com.app.model.UserSession;
import com.app.model.protocol.UpdateP;
import com.app.util.FileUtil;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class BundleController {

	public void checkBundleUpdate(boolean force, final DataCallback<Boolean> callback) {
		final UserSession session = UserSession.getInstance();
		final AppConfig config = session.getAppConfig();
		// This is set before the thread starts and cleared only in the main-thread post, so
		// isChecking stays true for the whole round trip.
		session.checking = true;
		new Thread(new Runnable() {
			public void run() {
				final UpdateP update = AppController.getInstance().request("/bundle", UpdateP.class, "version", config.version);
				try {
					if (update.url != null) {
						Files.copy(new URL(new URL(config.serverUrl), update.url).openStream(), new File(FileUtil.getBundleDir(), config.bundleFileName).toPath(), StandardCopyOption.REPLACE_EXISTING);
					}
				} catch (Exception e) {
					update.error = -1;
				}
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						session.checking = false;
						// Example: error 0 with no url gives bundleLatest true and callback false;
						// a url that downloaded gives false and true; any error, including a
						// failed download, gives false for both.
						session.bundleLatest = update.getError() == 0 && update.url == null;
						callback.dataCallback(update.getError() == 0 && update.url != null);
					}
				});
			}
		}).start();
	}
}
