package com.galnovex.uap.um.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads, writes and deletes files and folders by path.
 */
public class FileHelper {

	/** Writes data to the file, making its folders; false when it cannot. */
	public static boolean writeToFile(String path, boolean append, byte[] data) {
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		OutputStream out = null;
		try {
			out = new FileOutputStream(file, append);
			out.write(data);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			close(out);
		}
	}

	/** The file's bytes, null when it cannot be read. */
	public static byte[] readFromFile(String path) {
		try {
			return read(new FileInputStream(path));
		} catch (IOException e) {
			return null;
		}
	}

	/** All that is left of in; closes it. */
	public static byte[] read(InputStream in) throws IOException {
		try (InputStream from = in) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(from, out);
			return out.toByteArray();
		}
	}

	/** Writes what is left of in to the file; closes in. */
	public static void copy(InputStream in, File target) throws IOException {
		try (InputStream from = in; OutputStream out = new FileOutputStream(target)) {
			copy(from, out);
		}
	}

	/** Copies what is left of in to out; closes neither. */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
	}

	public static void umDelFile(String path) {
		new File(path).delete();
	}

	/** Deletes the folder and all it holds. */
	public static void umDeleteDir(String path) {
		File dir = new File(path);
		File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				if (f.isDirectory()) {
					umDeleteDir(f.getPath());
				} else {
					f.delete();
				}
			}
		}
		dir.delete();
	}

	/** Makes the folder and its parents. */
	public static void umCreateDir(String path) {
		new File(path).mkdirs();
	}

	private static void close(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
	}
}
