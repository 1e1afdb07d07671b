/*
 * Base activity that records itself in AppContext as the current activity on every resume, and
 * offers a short toast helper.
 */
package com.app.activity;

import android.app.Activity;
import android.widget.Toast;

import com.app.model.AppContext;

public class SimpleCoreActivity extends Activity {

	protected void onResume() {
		super.onResume();
		AppContext.getInstance().setCurrentActivity(this);
	}

	public void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
