package com.app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

	public static void unzip(String zipPath, String dir) throws IOException {
		ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath));
		for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
			File file = new File(dir, entry.getName());
			file.getParentFile().mkdirs();
			if (!entry.isDirectory()) {
				Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		}
		zip.close();
	}
}
