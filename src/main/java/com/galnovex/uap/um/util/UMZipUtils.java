package com.galnovex.uap.um.util;

import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.third.ThirdControl;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class UMZipUtils {

	/**
	 * Unzips "zipfile" (or "path") into the folder "targetpath" (or "dir"), by default the zip's own
	 * folder; relative paths are under the app's files folder.
	 */
	public static void upZipFile(UMEventArgs args) throws ZipException, IOException {
		File zip = ThirdControl.getFile(args.getUMActivity(), args.getString("zipfile", args.getString("path")));
		String target = args.getString("targetpath", args.getString("dir"));
		File dir = target.length() == 0 ? zip.getParentFile() : ThirdControl.getFile(args.getUMActivity(), target);
		ZipFile zipFile = new ZipFile(zip);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File out = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					out.mkdirs();
					continue;
				}
				out.getParentFile().mkdirs();
				FileHelper.copy(zipFile.getInputStream(entry), out);
			}
		} finally {
			zipFile.close();
		}
	}
}
