/*
 * Shows a toast with a custom layout: it inflates layoutId, writes text into the TextView
 * textViewId and shows it for the default short duration.
 */
package com.app.toast;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtil {
	private static ToastUtil instance = new ToastUtil();

	public static ToastUtil getInstance() {
		return instance;
	}

	public void show(Activity activity, String text, int layoutId, int textViewId) {
		// textViewId must name a TextView inside this layout, or the next line throws.
		View view = activity.getLayoutInflater().inflate(layoutId, null);
		((TextView) view.findViewById(textViewId)).setText(text);
		Toast toast = new Toast(activity);
		toast.setView(view);
		toast.show();
	}
}
