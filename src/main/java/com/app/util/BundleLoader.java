/*
 * Holds the bundle directory path, which stays null until reload computes and creates it.
 */
package com.app.util;

public class BundleLoader {
	public static String bundleDir;

	public static void reload() {
		bundleDir = FileUtil.getBundleDir();
	}
}
