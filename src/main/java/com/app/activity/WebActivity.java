/*
 * Shows a full-screen WebView that loads the URL passed as the "params" string extra, and hands
 * each later navigation to the bridge controller's shouldOverrideUrl.
 */
package com.app.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.controller.ControllerManager;

public class WebActivity extends SimpleCoreActivity {

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from loading the URL itself.
				return ControllerManager.getInstance().getBridgeController().shouldOverrideUrl(url);
			}
		});
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("params"));
	}
}
