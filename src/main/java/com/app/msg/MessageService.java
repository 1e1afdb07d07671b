/*
 * Polls the server for new messages. start runs a check at once, and each run reposts itself to
 * the main thread 60000 ms (one minute) later, so the checks repeat indefinitely. Successful
 * replies go to the bridge controller's notifyNewMessage.
 */
package com.app.msg;

import android.os.Handler;
import android.os.Looper;

import com.app.controller.AppController;
import com.app.controller.ControllerManager;
import com.app.controller.DataCallback;
import com.app.model.protocol.bean.HasNew;

public class MessageService extends DataCallback<HasNew> implements Runnable {
	private static MessageService instance = new MessageService();

	public static MessageService getInstance() {
		return instance;
	}

	/**
	 * Each call starts another independent polling chain.
	 */
	public void start() {
		run();
	}

	public void run() {
		AppController.getInstance().checkNewMessages(this);
		new Handler(Looper.getMainLooper()).postDelayed(this, 60000);
	}

	public void dataCallback(HasNew reply) {
		if (reply.getError() == 0) {
			ControllerManager.getInstance().getBridgeController().notifyNewMessage(reply.hasNew);
		}
	}
}
