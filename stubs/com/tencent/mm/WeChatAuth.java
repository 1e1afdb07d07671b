/** Stand-in for the WeChat sign-in service: answers with the auth code of the account signed in on this device. */
package com.tencent.mm;

import android.content.Context;

public class WeChatAuth {

	public static String authorize(Context context) {
		return "wx_" + context.getPackageName();
	}
}
