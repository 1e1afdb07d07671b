/*
 * Returns the "bundle" folder under the app's files directory, creating it first if it is missing.
 */
package com.app.util;

import com.app.model.AppContext;

import java.io.File;

public class FileUtil {

	public static String getBundleDir() {
		File dir = new File(AppContext.getInstance().getContext().getFilesDir(), "bundle");
		dir.mkdirs();
		return dir.getPath();
	}
}
