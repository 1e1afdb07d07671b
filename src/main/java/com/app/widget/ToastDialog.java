/*
 * Dialog whose callback method dismisses the dialog first and then passes the chosen index to its
 * DataCallback.
 */
package com.app.widget;

import android.app.Dialog;
import android.content.Context;

import com.app.controller.DataCallback;

public class ToastDialog extends Dialog {
	private DataCallback<Integer> callback;

	public ToastDialog(Context context, DataCallback<Integer> callback) {
		super(context);
		this.callback = callback;
	}

	public void callback(int index) {
		dismiss();
		callback.dataCallback(index);
	}
}
