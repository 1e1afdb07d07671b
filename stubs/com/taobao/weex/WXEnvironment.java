/** Stand-in for the Weex engine's environment settings. */
package com.taobao.weex;

public class WXEnvironment {
	public static boolean sDynamicMode;
}
