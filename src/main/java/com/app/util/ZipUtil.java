/*
 * Extracts a zip file into dir and overwrites existing files. For example, entry "pages/main.js"
 * with dir "/x" creates /x/pages and writes /x/pages/main.js.
 */
package com.app.util;

import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

public class ZipUtil {

	public static void unzip(String zipPath, String dir) throws IOException {
		ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath));
		for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
			File file = new File(dir, entry.getName());
			file.getParentFile().mkdirs();
			if (!entry.isDirectory()) {
				// Copies only this entry, because the zip stream stops reading at each entry
				// boundary.
				Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		zip.close();
	}
}
