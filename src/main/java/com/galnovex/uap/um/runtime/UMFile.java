/*
 * Exposes file, transfer and image operations as static entry points. Each takes a UMEventArgs
 * bag, reads its parameters by key and resolves relative paths against the activity through
 * ThirdControl.getFile. Results either come back as a return string (often "true"/"false",
 * "SUCCESS" or JSON text) or are put into the same args and delivered through
 * RTHelper.execCallBack, so the callback sees them under named keys. Several methods wrap their
 * work in RTHelper.enterService and exitService. Image work shares one pipeline: compressBitmap or
 * magnifyBitmap builds a Bitmap, bitmap2File writes it as JPEG and fires the callback, and the
 * caller then recycles the Bitmap.
 */
package com.galnovex.uap.um.runtime;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.galnovex.uap.um.activity.XFileSelector;
import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.common.Common;
import com.galnovex.uap.um.core.OnUMActivityResultListener;
import com.galnovex.uap.um.core.UMActivity;
import com.galnovex.uap.um.download.Downloader;
import com.galnovex.uap.um.download.SimpleListener;
import com.galnovex.uap.um.file.FileUpLoader;
import com.galnovex.uap.um.lexer.UMParser;
import com.galnovex.uap.um.service.ServiceCallback;
import com.galnovex.uap.um.service.UMFileDownloadService;
import com.galnovex.uap.um.third.ThirdControl;
import com.galnovex.uap.um.util.BitmapUtil;
import com.galnovex.uap.um.util.FileHelper;
import com.galnovex.uap.um.util.SimpleCallback;
import com.galnovex.uap.um.util.UMZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.zip.ZipException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UMFile {

	private static final String FILE_NAME = "filename";
	private static final String PATH = "path";
	private static final String UAPTEMP = "UAPTEMP_";
	private static final String URL = "url";
	public static final String UTF_8 = "UTF-8";
	
	// 回调函数名
	private static String callBack = null;
	public static String INTERNAL_FILE = "DownloadFile";
	/**
	 * Shared by both random temp-name methods to pick the numeric part of the file name.
	 */
	private static Random mRand = new Random();

	/**
	 * 打开文件选择器
	 * 
	 * @param args
	 */
	public static void openFileSelector(UMEventArgs args) {
		RTHelper.enterService(UMFile.class, "openFileSelector", args);
		Intent intent = new Intent(args.getUMActivity(), XFileSelector.class);

		intent.putExtra("filter", args.getString("filter", ""));
		intent.putExtra("path", args.getString("path", ""));

		// The callback name and object are captured now because the result listener runs later
		// with a fresh UMEventArgs that carries only what is copied into it.
		final UMActivity ctx = args.getUMActivity();

		final String callback = args.getString("callback", "");
		final Object callback_object = args.get("callback_object");

		// 监听文件选择器返回结果
		ctx.setOnUMActivityResultListener(new OnUMActivityResultListener() {

			@Override
			public void onUMActivityResult(UMActivity activity, int requestCode, int resultCode, Intent data) {
				// Only the request code passed to startActivityForResult below, together with the
				// selector's file result, is handled; a cancelled or any other result fires no
				// callback.
				if (requestCode == 1792 && resultCode == XFileSelector.RESULT_FILE) {
					UMEventArgs args = new UMEventArgs(activity);
					try {
						// The chosen path reaches the script callback under key "file"; any
						// exception while building or running the callback is swallowed.
						args.put("file", data.getStringExtra("file"));
						args.put("callback", callback);
						args.put("callback_object", callback_object);
						RTHelper.execCallBack(args);
					} catch (Exception e) {
					}
				}
			}
		});

		ctx.startActivityForResult(intent, 1792);
		RTHelper.exitService(UMFile.class, "openFileSelector", args);
	}

	public static boolean exists(UMEventArgs args) {
		// Both "path" and "file" must be non-empty; the file name is appended to the resolved
		// directory with "/", so path "docs" and file "a.txt" check the resolved docs folder for
		// a.txt.
		if (!TextUtils.isEmpty(args.getString("path")) && !TextUtils.isEmpty(args.getString("file"))) {

			String path = ThirdControl.getFile(args.getUMActivity(), args.getString("path")) + "/"
					+ args.getString("file");

			if (!TextUtils.isEmpty(path)) {
				File file = new File(path);
				if (file != null && file.exists()) {
					return true;
				}
			}

		}
		return false;
	}

	public static void remove(UMEventArgs args) {
		// Reuses exists, so the same path and file rule applies; status is always "success", and
		// delStatus "1" or "0" carries the real outcome, with msg explaining a failed delete or a
		// missing file.
		boolean isExist = exists(args);
		if (isExist) {

			String path = ThirdControl.getFile(args.getUMActivity(), args.getString("path")) + "/"
					+ args.getString("file");
			File file = new File(path);
			if (file.delete()) {
				args.put("status", "success");
				args.put("delStatus", "1");
			} else {
				args.put("status", "success");
				args.put("delStatus", "0");
				args.put("msg", "删除失败");
			}
		} else {
			args.put("status", "success");
			args.put("delStatus", "0");
			args.put("msg", "未找到文件");

		}
		RTHelper.execCallBack(args);
	}

	/**
	 * 文件写操作
	 * 
	 * @param args
	 */
	public static String write(UMEventArgs args) {
		RTHelper.enterService(UMFile.class, "write", args);
		// Text content is encoded with the given charset, UTF-8 by default; with type "binary" the
		// content is instead parsed as a list of decimal byte values.
		String charset = args.getString("charset", UTF_8);
		String content = args.getString("content", "");
		String path = getPath(args);
		byte[] data;
		if (args.getString("type", "text").equalsIgnoreCase("binary")) {
			data = StringToByteArray(content);
		} else {
			data = content.getBytes(Charset.forName(charset));
		}
		// append false overwrites; the callback fires whatever rs is, so only the returned
		// "true"/"false" tells whether the write worked.
		boolean rs = FileHelper.writeToFile(path, args.getBoolean("append", false), data);
		RTHelper.execCallBack(args);
		RTHelper.exitService(UMFile.class, "write", args);
		return String.valueOf(rs);
	}

	private static String getPath(UMEventArgs args) {
		String path = args.getString(PATH, "");
		return ThirdControl.getFile(args.getUMActivity(), path).getAbsolutePath();
	}

	/**
	 * Accepts an optional pair of square brackets around comma-separated decimal numbers, each in
	 * -128..127; "[1, -2, 3]" yields bytes 1, -2, 3. A number out of range or a non-number makes
	 * Byte.valueOf throw NumberFormatException, and an empty list splits into one empty element,
	 * which also fails to parse.
	 */
	public static byte[] StringToByteArray(String value) {
		if (value.startsWith("[")) {
			value = value.substring(1);
		}
		if (value.endsWith("]")) {
			value = value.substring(0, value.length() - 1);
		}
		value = value.trim();
		String[] sbyte = value.split(",");
		byte[] rs = new byte[sbyte.length];
		for (int i = 0; i < sbyte.length; i++) {
			rs[i] = Byte.valueOf(sbyte[i].trim());
		}
		return rs;
	}

	public static String read(UMEventArgs args) {
		RTHelper.enterService(UMFile.class, "read", args);
		String charset = args.getString("charset", UTF_8);
		String path = getPath(args);
		String bindfield = args.getString("bindfield", "content");
		// A missing or unreadable file gives null data, which becomes empty content rather than an
		// error.
		byte[] data = FileHelper.readFromFile(path);
		String content = "";
		if (data != null) {
			content = new String(data, Charset.forName(charset));
		}

		// The decoded text is stored in the activity context under bindfield, "content" by
		// default; an empty bindfield skips the binding, but the text is still returned.
		if (!TextUtils.isEmpty(bindfield)) {
			args.getUMActivity().getUMContext().setValue(bindfield, content);

		}
		RTHelper.execCallBack(args);
		RTHelper.exitService(UMFile.class, "read", args);
		return content;
	}

	public static void delete(UMEventArgs args) {
		// Any path not starting with /data/data is joined under the root returned by getFilesDir,
		// so "tmp/a.txt" becomes that root plus /tmp/a.txt.
		args.check("path");
		String path = args.getString("path");
		// 无磁盘情况
		if (!path.startsWith("/data/data")) {
			path = getFilesDir(args) + "/" + path;
		}

		File f = new File(path);
		// A regular file goes to umDelFile; anything else, including a path that does not exist,
		// goes to umDeleteDir. No callback is run.
		if (f.isFile()) {
			FileHelper.umDelFile(path);
		} else {
			FileHelper.umDeleteDir(path);
		}
	}

	public static void createDir(UMEventArgs args) {
		RTHelper.enterService(UMFile.class, "createDir", args);
		args.check("path");
		String path = args.getString("path");
		// The raw path is passed on without ThirdControl resolution, unlike most methods here.
		FileHelper.umCreateDir(path);
		RTHelper.exitService(UMFile.class, "createDir", args);
	}

	/**
	 * The extension test lowercases only the name, so ("report ", "txt") gives "report.txt" and
	 * ("A.TXT", "txt") stays "A.TXT".
	 */
	public static String joinFileName(String name, String ext) {
		String rs = name.trim();
		if (!rs.toLowerCase().endsWith("." + ext)) {
			rs = rs + "." + ext;
		}
		return rs;

	}

	/**
	 * 将图片存到系统相册
	 * 
	 * @param args
	 * @return
	 */
	public static String saveImageToAlbum(UMEventArgs args) {

		String fromFilePath = args.getString("path");
		// The file name is whatever follows the last "/", or the whole string when there is none;
		// the copy goes to the Pictures folder of external storage under that name.
		String fileName = fromFilePath.substring(fromFilePath.lastIndexOf("/") + 1, fromFilePath.length());
		// 文件地址
		String toFilePath = Environment.getExternalStorageDirectory() + "/Pictures/" + fileName;

		// copyFile takes its source and target from these keys, so they are written into the
		// caller's args before the call.
		args.put("from", fromFilePath);
		args.put("to", toFilePath);

		String result = copyFile(args);
		// A separate args object carries only the callback, its object and msg, so the callback
		// sees "SUCCESS" or the copy error text rather than the from and to keys.
		UMEventArgs newArgs = new UMEventArgs(args.getUMActivity());
		newArgs.put("callback", args.getString("callback"));
		newArgs.put("callback_object", args.get("callback_object"));

		if (result.equals("SUCCESS")) {
			// On success a media scanner broadcast for the new file lets gallery apps list it.
			args.getUMActivity()
					.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + toFilePath)));

			newArgs.put("msg", result);
			RTHelper.execCallBack(newArgs);
			result = "SUCCESS";
		} else {

			newArgs.put("msg", result);
			RTHelper.execCallBack(newArgs);
		}
		return result;

	}

	public static String copyFile(UMEventArgs args) {
		RTHelper.enterService(UMFile.class, "copyFile", args);

		String from = args.getString("from");
		String to = args.getString("to");
		// Without override, an existing target stops the copy and returns an error string.
		boolean override = args.getBoolean("override", false);

		String rsStr;
		if (TextUtils.isEmpty(from)) {
			rsStr = "ERROR - from is empty";
		} else if (TextUtils.isEmpty(to)) {
			rsStr = "ERROR - to is empty";
		} else {
			UMActivity ctx = args.getUMActivity();

			// The source may contain expressions that UMParser resolves against the activity; the
			// target is not parsed.
			from = new UMParser().parseExpr(from, ctx);
			boolean isAssets = false;
			File fromFile = null;
			// Asset URLs are read as class loader resources under /assets/, so fromFile stays null
			// and the existence check below is skipped for them.
			if (from.startsWith("file:///android_asset/")) {
				isAssets = true;
			} else {
				fromFile = ThirdControl.getFile(ctx, from);
			}

			if (fromFile != null && !fromFile.exists()) {
				rsStr = "ERROR - " + from + " is not exists";
			} else {
				File toFile = ThirdControl.getFile(ctx, to);
				if (!override && toFile.exists()) {
					rsStr = "ERROR - " + to + " has exists";
				} else {
					InputStream inStream = null;
					try {
						if (isAssets) {
							inStream = ctx.getClass()
									.getResourceAsStream("/assets/" + from.replace("file:///android_asset/", ""));
						}
						if (fromFile != null) {
							inStream = new FileInputStream(fromFile);
						}
						FileHelper.copy(inStream, toFile);
					} catch (Exception e) {
						return "ERROR - " + e.getMessage();
					}
					// exitService is reached only on success; every error string returns without
					// it.
					RTHelper.exitService(UMFile.class, "copyFile", args);
					return "SUCCESS";
				}
			}
		}
		return rsStr;
	}

	/* 文件下载 */
	public static void download(UMEventArgs args) {
		// Each "+" in the url becomes "%20" before use, and when no filename is given the text
		// after the last "/" is used, so ".../a+b.zip" is saved as "a%20b.zip".
		String url = args.getString(URL).replace("+", "%20");
		String file = args.getString("locate", "");
		boolean override = args.getBoolean("override", false);
		String fileName = args.getString(FILE_NAME);
		if (url != null && !url.equals("")) {
			int lastPot = url.lastIndexOf("/") + 1;
			if (fileName == null || fileName.equals("")) {
				fileName = url.substring(lastPot, url.length());
			}

			File downFile = null;

			// A non-empty locate is resolved and created as one directory level with mkdir; an
			// empty locate resolves the root through ThirdControl.getFile with "".
			if (!"".equals(file)) {
				downFile = ThirdControl.getFile(args.getUMActivity(), file);
				if (!downFile.exists()) {
					downFile.mkdir();
				}
			}

			downFile = new File(ThirdControl.getFile(args.getUMActivity(), file) + "/" + fileName);
			file = downFile.getAbsolutePath();

			ServiceCallback cbObject = getServiceCallback(args);

			File oldFile = new File(file);

			// 若文件存在，覆盖开关为false则不下载，走success，否则删除文件，重新下载。
			if (oldFile.exists()) {
				if (!override) {
					JSONObject res = new JSONObject();
					try {
						// The existing file's path is reported under key "path", the same shape a
						// finished download would report.
						res.put(PATH, oldFile.getAbsolutePath());
						cbObject.execute(res);
						return;
					} catch (JSONException e) {
						cbObject.error("404", e.getMessage());
						return;
					}

				} else {
					oldFile.delete();
				}
			}

			// The listener wraps args and the chosen callback; Downloader receives args through
			// its static setter before run starts the transfer into file.
			SimpleListener listener = new SimpleListener(args, cbObject);
			Downloader.setArgs(args);
			Downloader.run(args.getUMActivity(), listener, url, file);
		}

	}

	/**
	 * Returns the ServiceCallback that reports download results. A callback_object that already
	 * implements ServiceCallback is used as is; null or any other object is wrapped in a new
	 * UMFileDownloadService built from the activity and args.
	 */
	public static ServiceCallback getServiceCallback(UMEventArgs args) {

		ServiceCallback cbObject;
		Object cbobj = args.get("callback_object");
		if (cbobj == null) {
			cbObject = new UMFileDownloadService(args.getUMActivity(), args);
		} else {
			if (cbobj instanceof ServiceCallback) {
				// 清除callback_object，避免重复回调
				args.popString("callback_object", "");
				cbObject = (ServiceCallback) cbobj;
			} else {
				cbObject = new UMFileDownloadService(args.getUMActivity(), args);
			}
		}

		return cbObject;
	}

	/* "filelist": a JSON array of paths, each uploaded as upload's "filename" */
	public static void uploadList(UMEventArgs args) {
		try {
			// Each entry becomes its own upload with a copy of all other keys, so every file
			// shares the same url, callbacks and bindfield; a malformed filelist is only logged.
			JSONArray files = new JSONArray(args.getString("filelist"));
			for (int i = 0; i < files.length(); i++) {
				UMEventArgs one = new UMEventArgs(args.getUMActivity());
				for (String key : args.keySet()) {
					one.put(key, args.getValue(key));
				}
				// filelist must be dropped from the copy, or upload would see it and recurse back
				// into uploadList.
				one.remove("filelist");
				one.put("filename", files.getString(i));
				upload(one);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/* 文件单个上传 */
	public static void upload(final UMEventArgs args) {

		final UMActivity ctx = args.getUMActivity();

		final String url = args.getString(URL);
		final String file = args.getString("filename");

		// A filelist key takes precedence over filename.
		if (args.containkey("filelist")) {
			uploadList(args);
		} else {
			final String bindfield = args.getString("bindfield");

			String albumpath = file;

			// When compressionRatio is present ("0.5" by default), the image is decoded with
			// BitmapUtil and re-encoded as JPEG at ratio times 100 quality, 0.5 giving 50, and the
			// compressed copy is uploaded instead of the original.
			if (args.containkey("compressionRatio")) {
				String compreStr = args.getString("compressionRatio", "0.5");
				Float compressionRatio = Float.valueOf(compreStr);

				Bitmap bm = BitmapUtil.newFile(ctx, albumpath);
				FileOutputStream fos = null;
				try {
					Date curDate = new Date(System.currentTimeMillis());
					// The compressed file is named from the current Date text plus ".png" and
					// resolved through ThirdControl.
					File compressedFile = ThirdControl.getFile(ctx, curDate.toString() + ".png");
					fos = new FileOutputStream(compressedFile);
					albumpath = compressedFile.getAbsolutePath();
					bm.compress(Bitmap.CompressFormat.JPEG, (int) (compressionRatio * 100), fos);
					fos.close();
				} catch (IOException e1) {
					// If opening the output fails, albumpath still points to the original file, so
					// the uncompressed image is uploaded.
					e1.printStackTrace();
				}
			}

			new FileUpLoader(url, albumpath, new SimpleCallback() {

				@Override
				public void callback(int what, Object value) {

					UMActivity ctx = args.getUMActivity();

					// check fails when the activity or the value is null or what is -1; the script
					// path under "error" then runs, if one is given.
					if (!check(ctx, bindfield, what, value)) {
						String errorCbPath = args.getString("error", "");
						if (!Common.isEmpty(errorCbPath)) {
							ctx.run(errorCbPath, args);
						}
					} else {

						// A successful response is parsed as JSON and bound under bindfield before
						// the callback runs; without a bindfield no callback runs, and a non-JSON
						// response is only logged.
						if (!TextUtils.isEmpty(bindfield)) {
							try {
								JSONObject json = new JSONObject(value.toString());
								ctx.getUMContext().setValue(bindfield, json);
								RTHelper.execCallBack(args);
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				}

				private boolean check(UMActivity ctx, String bindfield, int what, Object value) {
					if (ctx == null || value == null || what == -1) {
						return false;
					}
					return true;
				}
			}).start();
		}
	}

	/**
	 * Resolves the empty path to get the root that delete and isExists use to anchor relative
	 * paths.
	 */
	public static String getFilesDir(UMEventArgs args) {
		return ThirdControl.getFile(args.getUMActivity(), "").getAbsolutePath();
	}

	/**
	 * Same path rule as delete: anything outside /data/data is joined under getFilesDir; any
	 * exception yields false instead of propagating.
	 */
	public static boolean isExists(UMEventArgs args) {
		boolean exists = false;
		args.check("path");
		String path = args.getString("path");
		try {
			// 无磁盘情况
			if (!path.startsWith("/data/data")) {
				path = getFilesDir(args) + "/" + path;
			}
			File f = new File(path);

			if (f.exists()) {
				exists = true;
			}
		} catch (Exception e) {
		}
		return exists;

	}

	public static void upZipFile(UMEventArgs args) {
		try {
			// Zip and IO failures are only logged, so the caller gets no result or callback from
			// here.
			UMZipUtils.upZipFile(args);
		} catch (ZipException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取随机名称文件
	 * 
	 * @param type
	 * @return
	 */
	public static File getRandomFileName(String type) {
		File file;
		try {
			// File.createTempFile picks the default temp directory and creates the file there; on
			// IOException the fallback only builds a name under external storage and does not
			// create the file.
			file = File.createTempFile(UAPTEMP, '.' + type);
			file.getParentFile().mkdirs(); // 创建目录
		} catch (IOException e) {
			e.printStackTrace();
			file = getExternalStorageRandomFileName(type);
		}
		return file;
	}

	/**
	 * 获取随机名称文件
	 * 
	 * @param type
	 * @return
	 */
	public static File getExternalDirRandomFileName(Context context, String type) {
		// Builds a path in a temp subfolder of the app's external files directory; only the folder
		// is created, not the file, and the random number does not rule out reusing an existing
		// name.
		String dir = context.getExternalFilesDir(null).getPath();
		if (dir.endsWith("/")) {
			dir = dir + "temp/";
		} else {
			dir = dir + "/temp/";
		}
		int seqno = mRand.nextInt(Integer.MAX_VALUE) + 1000;
		File rs = new File(dir, UAPTEMP + seqno + "." + type);
		// 创建目录下的temp下的临时文件
		rs.getParentFile().mkdirs();
		return rs;
	}

	/**
	 * 获取随机名称文件
	 * 
	 * @param type
	 * @return
	 */
	public static File getExternalStorageRandomFileName(String type) {
		// Same naming as getExternalDirRandomFileName, but rooted at the shared external storage
		// directory.
		String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
		if (dir.endsWith("/")) {
			dir = dir + "temp/";
		} else {
			dir = dir + "/temp/";
		}
		int seqno = mRand.nextInt(Integer.MAX_VALUE) + 1000;
		File rs = new File(dir, UAPTEMP + seqno + "." + type);
		// 创建目录下的temp下的临时文件
		rs.getParentFile().mkdirs();
		return rs;
	}

	@SuppressLint("SimpleDateFormat")
	public static String getFileInfo(UMEventArgs args) {
		// An empty path or a missing file both give "{}"; otherwise the JSON holds modifiedTime as
		// yyyy-MM-dd HH:mm:ss in local time, size in bytes, and path.
		String path = args.getString(PATH, "");
		if ("".equals(path)) {
			return "{}";
		}
		JSONObject json = new JSONObject();
		File file = ThirdControl.getFile(args.getUMActivity(), path);
		String jStr = "{}";
		if (file != null && file.exists()) {
			long modTime = file.lastModified();
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				json.put("modifiedTime", dateFormat.format(new Date(modTime)));
				json.put("size", file.length());
				// 无磁盘情况
				if (file.getAbsolutePath().startsWith("/data/data/")) {
					// Under /data/data/ the caller's own path string is reported back; elsewhere
					// the resolved absolute path is.
					json.put(PATH, path);
				} else {
					json.put(PATH, file.getAbsolutePath());
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			jStr = json.toString();
		}

		return jStr;
	}

	public static void scaleImage(UMEventArgs args) {
		// quality is a 0..1 fraction, 1 by default; a value outside that range becomes 0.95, and
		// non-numeric text throws NumberFormatException.
		String src = args.getString("src", "");
		String path = args.getString("path", "");
		int newWidth = args.getInt("compressWidth", 0);
		int newHeight = args.getInt("compressHeight", 0);
		String quastr = args.getString("quality");

		float quality = 1f;
		if (!TextUtils.isEmpty(quastr)) {
			quality = Float.parseFloat(quastr.trim());
			if (quality < 0f || quality > 1f) {
				quality = 0.95f;
			}
		}
		if (!TextUtils.isEmpty(src)) {
			// An empty path makes the result overwrite the source image.
			if (TextUtils.isEmpty(path)) {
				path = src;
			}
			src = ThirdControl.getFile(args.getUMActivity(), src).getAbsolutePath();
			path = ThirdControl.getFile(args.getUMActivity(), path).getAbsolutePath();
			args.put(PATH, path);

			// This first pass decodes only the bounds, giving the original size without loading
			// pixels.
			BitmapFactory.Options tempOption = new BitmapFactory.Options();
			tempOption.inJustDecodeBounds = true;

			BitmapFactory.decodeFile(src, tempOption);

			int tempWidth = tempOption.outWidth;
			int tempHeight = tempOption.outHeight;

			Bitmap newbm;
			// 目标尺寸大于原图时放大，否则压缩
			if (newWidth > tempWidth && newHeight > tempHeight) {
				// Enlarges only when both target dimensions exceed the original; magnifyBitmap
				// takes height before width. Otherwise compressBitmap subsamples and never
				// enlarges.
				newbm = magnifyBitmap(src, newHeight, newWidth);
			} else {
				newbm = compressBitmap(src, 0, newWidth, newHeight);
			}

			bitmap2File(args, path, quality, newbm);

			// bitmap2File has already written the image and fired the callback, so the Bitmap can
			// be released here.
			if (!newbm.isRecycled()) {
				newbm.recycle();
			}
		}

	}

	/**
	 * Runs scaleImage on a new thread, so the callback in bitmap2File fires from that thread.
	 */
	public static void scaleImageInThread(final UMEventArgs args) {
		new Thread(new Runnable() {
			public void run() {
				scaleImage(args);
			}
		}).start();
	}

	public static void compressImage(UMEventArgs args) {
		// frompath, topath, maxsize and quality are all read; a quality of exactly 1 is lowered to
		// 0.95, and only maxsize bounds the longer side.
		String fromFile = args.getString("frompath").trim();
		String toFile = args.getString("topath").trim();
		int max = args.getInt("maxsize");
		float quality = Float.parseFloat(args.getString("quality").trim());
		if (quality == 1f) {
			quality = 0.95f;
		}
		Bitmap bitmap = compressBitmap(fromFile, max, 0, 0);
		bitmap2File(args, toFile, quality, bitmap);

		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	public static void compressImgInThread(final UMEventArgs args) {
		new Thread(new Runnable() {
			public void run() {
				compressImg(args);
			}
		}).start();
	}

	/**
	 * Same flow as scaleImage, but it never enlarges, and a quality outside 0..1 becomes 0.8.
	 */
	public static void compressImg(UMEventArgs args) {

		String src = args.getString("src", "");
		String path = args.getString("path", "");
		int newWidth = args.getInt("compressWidth", 0);
		int newHeight = args.getInt("compressHeight", 0);
		String quastr = args.getString("quality");

		float quality = 1f;
		if (!TextUtils.isEmpty(quastr)) {
			quality = Float.parseFloat(quastr.trim());
			if (quality < 0f || quality > 1f) {
				quality = 0.8f;
			}
		}
		if (!TextUtils.isEmpty(src)) {
			if (TextUtils.isEmpty(path)) {
				path = src;
			}
			src = ThirdControl.getFile(args.getUMActivity(), src).getAbsolutePath();
			path = ThirdControl.getFile(args.getUMActivity(), path).getAbsolutePath();
			args.put("path", path);

			Bitmap newbm = null;

			newbm = compressBitmap(src, 0, newWidth, newHeight);
			bitmap2File(args, path, quality, newbm);

			if (!newbm.isRecycled()) {
				newbm.recycle();
			}
		}

	}

	/**
	 * 缩小图片
	 * 
	 * @param max
	 *            最大尺寸（向下适配压缩）
	 * @return
	 */
	public static Bitmap compressBitmap(String src, int max, int newWidth, int newHeight) {
		// Decodes bounds first, then picks one integer inSampleSize and decodes once; max wins
		// over width and height. For 4000x3000 with max 1000 the longer side gives 4000/1000 = 4.
		// With only height 1000 the result is 3000/1000 = 3. With 1000x1000, scaleH 3 and scaleW 4
		// give 4. Integer division means 1500 over 1000 gives 1, so no subsampling happens.
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(src, option);
		int oldWidth = option.outWidth;
		int oldHeight = option.outHeight;

		// 宽度和高度都没有指定，则不压缩
		int sampleSize = 1;
		if (max > 0) { // 存在该参数的时候，按照原比例压缩
			// 压缩比 option.inSampleSize , 只能通过缩小到2的指数级 1 2 4 8 16
			// 64..............;
			// 计算缩放比例
			int csize = oldWidth > oldHeight ? oldWidth : oldHeight;
			if (csize > max) {
				sampleSize = csize / max;
			}
		} else if (newWidth <= 0) { // 指定了高度
			if (newHeight > 0 && oldHeight > newHeight) {
				sampleSize = oldHeight / newHeight;
			}
		} else if (newHeight <= 0) { // 指定了宽度
			if (newWidth > 0 && oldWidth > newWidth) {
				sampleSize = oldWidth / newWidth;
			}
		} else if (newWidth > 0 && newHeight > 0) { // 如果同时指定了宽度和高度，则按照较大的缩小倍数压缩
			int scaleH = oldHeight / newHeight;
			int scaleW = oldWidth / newWidth;
			if (scaleH <= 1 && scaleW > 1) {
				sampleSize = scaleW;
			} else if (scaleH > 1 && scaleW <= 1) {
				sampleSize = scaleH;
			} else if (scaleH > 1 && scaleW > 1) {
				if (scaleH > scaleW) {
					sampleSize = scaleH;
				} else {
					sampleSize = scaleW;
				}
			}
		}

		BitmapFactory.Options newOpt = new BitmapFactory.Options();
		newOpt.inSampleSize = sampleSize;
		newOpt.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(src, newOpt);
	}

	/**
	 * 指定图片大小放大和缩小
	 * 
	 * @param src
	 * @param newHeight
	 * @param newWidth
	 * @return 存在对原图片大小的操作，不建议放在UI线程中执行
	 */
	private static Bitmap magnifyBitmap(String src, int newHeight, int newWidth) {
		// Loads the full image and scales by the smaller of the two ratios, so it fits inside the
		// target with its aspect kept: 100 wide by 200 high to 300x300 gives scaleH 1.5, scaleW 3,
		// q 1.5, producing 150x300. Returns null when both dimensions are zero; the source Bitmap
		// is recycled once the scaled copy exists.
		Bitmap bitmap = BitmapFactory.decodeFile(src);
		int oldWidth = bitmap.getWidth();
		int oldHeight = bitmap.getHeight();
		Matrix matrix = new Matrix();
		Bitmap bitmap1 = null;

		if (oldHeight == 0 && oldWidth == 0) {
			return bitmap1;
		}
		float scaleHeight = ((float) newHeight) / oldHeight;
		float scaleWidth = ((float) newWidth) / oldWidth;

		float q = scaleHeight < scaleWidth ? scaleHeight : scaleWidth; // 取较小值
		// 计算缩放比例
		matrix.postScale(q, q);

		// 获得新的图片

		bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);
		if (!bitmap.isRecycled()) {
			bitmap.recycle();
		}
		return bitmap1;

	}

	public static void getAssetsFile(UMEventArgs args) {
		final UMActivity ctx = args.getUMActivity();
		String filename = args.getString("filename", "");
		if (!TextUtils.isEmpty(filename)) {
			// The asset is copied to the same relative name under the internal files directory
			// only when that file is absent, so an existing copy is never refreshed; failures are
			// only logged.
			String path = ctx.getFilesDir().getAbsolutePath() + "/" + filename;
			File file = new File(path);
			if (!file.exists()) {
				try {
					InputStream in = ctx.getAssets().open(filename);
					file.getParentFile().mkdirs();
					FileHelper.copy(in, file);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static String getFileCount(UMEventArgs args) {

		// Counts direct entries of the resolved path; a missing path or a non-directory gives null
		// from listFiles and returns "0".
		File[] files = new File(getPath(args)).listFiles();
		return (files == null ? 0 : files.length) + "";
	}

	/**
	 * 将图片以JPEG格式写到toFile中，成功后执行回调
	 * 
	 * @param args
	 * @param toFile
	 * @param quality
	 * @param bitmap
	 * @return
	 */
	public static File bitmap2File(UMEventArgs args, String toFile, float quality, Bitmap bitmap) {

		// quality is a 0..1 fraction mapped to JPEG quality 0..100. The callback fires only when
		// compress succeeds, with savepath set and callback_object copied under
		// "ActionProcessor.CALLBACK_OBJECT". The File is returned even when writing failed.
		File captureFile = new File(toFile);
		try {
			FileOutputStream out = new FileOutputStream(captureFile);

			if (bitmap.compress(Bitmap.CompressFormat.JPEG, (int) (100 * quality), out)) {
				out.flush();
				out.close();
				if (args.containkey("callback_object")) {
					args.put("ActionProcessor.CALLBACK_OBJECT", args.get("callback_object"));
				}
				args.put("savepath", toFile);
				RTHelper.execCallBack(args);
			} else {
				out.close();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return captureFile;
	}

	public static String fileToBase64(UMEventArgs args) {
		String filePath = args.getString("filePath");
		// A path without a leading "/" is taken under the internal files directory; any read
		// failure is logged and returns "".
		if (!filePath.startsWith("/")) {
			filePath = args.getUMActivity().getFilesDir().getPath() + "/" + filePath;
		}
		String base64 = "";
		File file = new File(filePath);
		try {
			base64 = Base64.encodeToString(FileHelper.read(new FileInputStream(file)), Base64.DEFAULT);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return base64;
	}

	public static String base64ToFile(UMEventArgs args) {
		String strBase64 = args.getString("base64");
		String savePath = args.getString("filePath");
		String s;
		// Returns the string "true" or "false"; an empty base64 or filePath gives "false" without
		// touching disk.
		if (TextUtils.isEmpty(strBase64) || TextUtils.isEmpty(savePath)) {
			s = "false";
		} else {

			// Relative save paths resolve under the internal files directory, as in fileToBase64.
			if (!savePath.startsWith("/")) {
				savePath = args.getUMActivity().getFilesDir().getPath() + "/" + savePath;
			}
			byte[] buffer = Base64.decode(strBase64, Base64.DEFAULT);

			try (FileOutputStream out = new FileOutputStream(savePath)) {
				out.write(buffer);
				s = "true";
			} catch (Exception e) {
				e.printStackTrace();
				s = "false";
			}
		}
		return s;
	}

	public static String getRootDir(UMEventArgs args) {
		// The returned root always ends with "/".
		return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
	}

	public static JSONArray getChildList(UMEventArgs args) throws Error {
		JSONArray jsonArr = new JSONArray();

		// Lists non-hidden entries as objects with name and isdirectory, puts the JSON text under
		// filelist and fires the callback.
		File file = ThirdControl.getFile(args.getUMActivity(), args.getString("filepath"));

		try {
			if (file != null && file.exists() && file.isDirectory()) {
				// 监防特殊文件
				File[] files = file.listFiles();
				if (files != null) {
					for (File fileTemp : files) {
						if (!fileTemp.isHidden()) {
							JSONObject json = new JSONObject();
							json.put("name", fileTemp.getName());
							if (fileTemp.isDirectory()) {
								json.put("isdirectory", true);
							} else {
								json.put("isdirectory", false);
							}
							jsonArr.put(json);
						}
					}
					args.put("filelist", jsonArr.toString());
					RTHelper.execCallBack(args);

				}
			} else {
				// A missing path or a plain file raises Error, which the Exception handler below
				// does not catch, so it reaches the caller; an unreadable directory returns an
				// empty array with no callback.
				throw new Error("文件夹格式异常");
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return jsonArr;
	}

	/**
	 * 获取所有可访问的存储卷路径，以name返回
	 * 
	 * @param args
	 */
	public static void getVolumeList(UMEventArgs args) {
		Object[] result = new Object[] {};
		StorageManager storageManager = (StorageManager) args.getUMActivity().getSystemService(Context.STORAGE_SERVICE);
		try {
			// getVolumeList and each volume's getPath are called by reflection; only paths that
			// exist and can be listed are kept as name entries.
			Method getVolumeList = StorageManager.class.getMethod("getVolumeList", new Class[] {});
			getVolumeList.setAccessible(true);
			Object[] params = new Object[] {};
			try {
				result = (Object[]) getVolumeList.invoke(storageManager, params);
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}

			JSONArray arr = new JSONArray();
			for (int i = 0; i < result.length; i++) {
				Method getPath = result[i].getClass().getMethod("getPath");
				String path = (String) getPath.invoke(result[i]);

				File file = new File(path);
				if (file != null && file.exists() && file.listFiles() != null) {
					JSONObject item = new JSONObject();
					item.put("name", path);
					arr.put(item);
				}
			}
			args.put("volumelist", arr);
			// The callback fires only when a "callback" key exists; any reflection failure is
			// logged and volumelist is left unset.
			if (args.containkey("callback")) {
				RTHelper.execCallBack(args);
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	public static void getCompanyFile(UMEventArgs args) {
		// 读取某些公司特有的路劲
		String action = args.getString("company");
		String path = "";

		File target = Environment.getExternalStorageDirectory();
		// Two fixed keys map to download folders under external storage, compared ignoring case;
		// any other value leaves path empty, and the callback still runs when one is given.
		if ("weixin".equalsIgnoreCase(action)) {
			path = target.getAbsolutePath() + "/tencent/MicroMsg/Download";
		} else if ("qq".equalsIgnoreCase(action)) {
			path = target.getAbsolutePath() + "/tencent/QQfile_recv";
		}
		args.put("path", path);
		if (args.containkey("callback")) {
			RTHelper.execCallBack(args);
		}

	}
}
