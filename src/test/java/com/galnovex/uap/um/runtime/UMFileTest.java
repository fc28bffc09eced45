package com.galnovex.uap.um.runtime;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galnovex.sijianxt.LoginSetting;
import com.galnovex.uap.um.activity.XFileSelector;
import com.galnovex.uap.um.base.UMEventArgs;
import com.galnovex.uap.um.service.ServiceCallback;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.StorageVolumeBuilder;

/** UMFile's services as window scripts call them, on files the tests make. */
@RunWith(RobolectricTestRunner.class)
public class UMFileTest {

	private static final String ASSET = "com.galnovex.sijianxt/LoginSettingController.js";

	private LoginSetting activity;
	private File files;
	private HttpServer server;
	private String base;
	private final AtomicInteger hits = new AtomicInteger();
	private volatile byte[] posted;
	private Semaphore gate;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(LoginSetting.class).setup().get();
		files = activity.getFilesDir();
		// callbacks: each counts its calls in the args it gets
		activity.getContainer().exec("t", "this.cb = function(a){ a.put('calls', a.getInt('calls', 0) + 1); this.last = a; };"
				+ "this.err = function(a){ a.put('errs', a.getInt('errs', 0) + 1); };", null, args());
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop(0);
		}
	}

	private UMEventArgs args(Object... pairs) {
		UMEventArgs args = new UMEventArgs(activity);
		for (int i = 0; i < pairs.length; i += 2) {
			args.put((String) pairs[i], pairs[i + 1]);
		}
		return args;
	}

	private static String svc(String method, UMEventArgs args) {
		return RTHelper.runService("UMFile." + method, args);
	}

	/** Runs a service from a window script, as a controller does. */
	private String script(String method, UMEventArgs args) {
		return String.valueOf(activity.getContainer().exec("t", "return RTHelper.runService('UMFile." + method + "', args)", null, args));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets background threads and the window's thread run until args hold key. */
	private static void await(UMEventArgs args, String key) throws InterruptedException {
		for (int i = 0; i < 1000 && !args.containkey(key); i++) {
			Thread.sleep(10);
			idle();
		}
		assertTrue(key, args.containkey(key));
	}

	/** The args the last cb call got. */
	private UMEventArgs last() {
		return (UMEventArgs) activity.getContainer().exec("t", "return this.last", null, args());
	}

	private File file(String name) {
		return new File(files, name);
	}

	private String abs(String name) {
		return file(name).getAbsolutePath();
	}

	private static String text(File f) throws IOException {
		return new String(Files.readAllBytes(f.toPath()), UTF_8);
	}

	private String asset() throws IOException {
		try (InputStream in = activity.getAssets().open(ASSET)) {
			return new String(in.readAllBytes(), UTF_8);
		}
	}

	private void png(String name, int width, int height) throws IOException {
		Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bm.eraseColor(Color.RED);
		FileOutputStream out = new FileOutputStream(file(name));
		bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/** A JPEG (start mark) of that size. */
	private void assertJpeg(String name, int width, int height) throws IOException {
		byte[] b = Files.readAllBytes(file(name).toPath());
		assertEquals(name, "ffd8", Integer.toHexString(b[0] & 255) + Integer.toHexString(b[1] & 255));
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(abs(name), o);
		assertEquals(name, width + "x" + height, o.outWidth + "x" + o.outHeight);
	}

	/** /files/* answers "served <n>"; /up (once gate lets it) keeps the body, answers its size; the rest is 404. */
	private void serve() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/files/", ex -> reply(ex, "served " + hits.incrementAndGet()));
		server.createContext("/up", ex -> {
			if (gate != null) {
				gate.acquireUninterruptibly();
			}
			posted = ex.getRequestBody().readAllBytes();
			reply(ex, "{\"size\":" + posted.length + "}");
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private static void reply(HttpExchange ex, String body) throws IOException {
		byte[] bytes = body.getBytes(UTF_8);
		ex.sendResponseHeaders(200, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	@Test
	public void writesReadsAndQueriesFiles() throws Exception {
		UMEventArgs w = args("path", "docs/a.txt", "content", "中文", "charset", "GBK", "callback", "cb");
		assertEquals("true", script("write", w));
		assertEquals(4, file("docs/a.txt").length());
		svc("write", args("path", "docs/a.txt", "content", "ok", "charset", "GBK", "append", "true"));
		assertEquals("中文ok", svc("read", args("path", "docs/a.txt", "charset", "GBK", "bindfield", "r.text")));
		assertEquals("中文ok", activity.getUMContext().getValue("r.text"));
		idle();
		assertEquals(1, w.getInt("calls"));

		svc("write", args("path", "docs/b.bin", "type", "binary", "content", "[1,2,3]"));
		assertArrayEquals(new byte[] { 1, 2, 3 }, Files.readAllBytes(file("docs/b.bin").toPath()));
		svc("read", args("path", "docs/b.bin", "charset", "ISO-8859-1"));
		assertEquals("\u0001\u0002\u0003", activity.getUMContext().getValue("content"));

		assertEquals("true", svc("exists", args("path", "docs", "file", "a.txt")));
		assertEquals("false", svc("exists", args("path", "docs", "file", "x.txt")));
		assertEquals("true", svc("isExists", args("path", "docs/b.bin")));
		UMEventArgs rm = args("path", "docs", "file", "b.bin", "callback", "cb");
		svc("remove", rm);
		assertEquals("1", rm.getString("delStatus"));
		assertEquals("false", svc("isExists", args("path", "docs/b.bin")));
		svc("remove", rm);
		assertEquals("0", rm.getString("delStatus"));
		assertEquals("未找到文件", rm.getString("msg"));
		idle();
		assertEquals(2, rm.getInt("calls"));

		svc("createDir", args("path", abs("docs/sub/deep")));
		assertTrue(file("docs/sub/deep").isDirectory());
		svc("write", args("path", "docs/.hidden", "content", "h"));
		assertEquals("3", svc("getFileCount", args("path", "docs")));
		UMEventArgs ls = args("filepath", "docs", "callback", "cb");
		svc("getChildList", ls);
		JSONArray list = new JSONArray(ls.getString("filelist"));
		HashSet<String> names = new HashSet<String>();
		for (int i = 0; i < list.length(); i++) {
			JSONObject item = list.getJSONObject(i);
			names.add(item.getString("name") + (item.getBoolean("isdirectory") ? "/" : ""));
		}
		assertEquals(new HashSet<String>(List.of("a.txt", "sub/")), names);
		idle();
		assertEquals(1, ls.getInt("calls"));

		assertEquals("{}", svc("getFileInfo", args("path", "")));
		JSONObject info = new JSONObject(svc("getFileInfo", args("path", "docs/a.txt")));
		assertEquals(6, info.getInt("size"));
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(file("docs/a.txt").lastModified()));
		assertEquals(time, info.getString("modifiedTime"));

		svc("delete", args("path", "docs/a.txt"));
		assertFalse(file("docs/a.txt").exists());
		svc("delete", args("path", "docs"));
		assertFalse(file("docs").exists());
	}

	@Test
	public void copiesFiles() throws Exception {
		svc("write", args("path", "src.txt", "content", "one"));
		assertEquals("ERROR - from is empty", svc("copyFile", args("to", "dst.txt")));
		assertEquals("ERROR - to is empty", svc("copyFile", args("from", "src.txt")));
		assertEquals("ERROR - none.txt is not exists", svc("copyFile", args("from", "none.txt", "to", "dst.txt")));

		activity.getUMContext().setValue("f.name", "src.txt");
		assertEquals("SUCCESS", script("copyFile", args("from", "#{f.name}", "to", "dst.txt")));
		assertEquals("one", text(file("dst.txt")));
		svc("write", args("path", "src.txt", "content", "two"));
		assertEquals("ERROR - dst.txt has exists", svc("copyFile", args("from", "src.txt", "to", "dst.txt")));
		assertEquals("one", text(file("dst.txt")));
		assertEquals("SUCCESS", svc("copyFile", args("from", "src.txt", "to", "dst.txt", "override", "true")));
		assertEquals("two", text(file("dst.txt")));

		assertEquals("SUCCESS", svc("copyFile", args("from", "file:///android_asset/" + ASSET, "to", "ctl.js")));
		assertEquals(asset(), text(file("ctl.js")));
	}

	@Test
	public void convertsBase64() throws Exception {
		svc("write", args("path", "b.bin", "type", "binary", "content", "[0,-1,65,10]"));
		String base64 = svc("fileToBase64", args("filePath", "b.bin"));
		assertEquals("true", svc("base64ToFile", args("base64", base64, "filePath", "c.bin")));
		assertArrayEquals(new byte[] { 0, -1, 65, 10 }, Files.readAllBytes(file("c.bin").toPath()));
		assertEquals("false", svc("base64ToFile", args("base64", "", "filePath", "d.bin")));
		assertFalse(file("d.bin").exists());
	}

	@Test
	public void scalesAndCompressesImages() throws Exception {
		png("img.png", 200, 100);
		UMEventArgs s = args("src", "img.png", "path", "small.jpg", "compressWidth", "100", "compressHeight", "50", "callback", "cb");
		svc("scaleImage", s);
		assertJpeg("small.jpg", 100, 50);
		assertEquals(abs("small.jpg"), s.getString("savepath"));
		idle();
		assertEquals(1, s.getInt("calls"));
		svc("scaleImage", args("src", "img.png", "path", "big.jpg", "compressWidth", "400", "compressHeight", "400"));
		assertJpeg("big.jpg", 400, 200);
		svc("compressImage", args("frompath", abs("img.png"), "topath", abs("max.jpg"), "maxsize", "50", "quality", "0.9"));
		assertJpeg("max.jpg", 50, 25);
		svc("compressImg", args("src", "img.png", "path", "w.jpg", "compressWidth", "50"));
		assertJpeg("w.jpg", 50, 25);
		// by the larger whole factor, where the other is 1
		png("wide.png", 400, 300);
		svc("scaleImage", args("src", "wide.png", "path", "f.jpg", "compressWidth", "100", "compressHeight", "200"));
		assertJpeg("f.jpg", 100, 75);

		UMEventArgs t1 = args("src", "img.png", "path", "t1.jpg", "compressWidth", "400", "compressHeight", "400", "callback", "cb");
		svc("scaleImageInThread", t1);
		UMEventArgs t2 = args("src", "img.png", "path", "t2.jpg", "compressHeight", "25", "callback", "cb");
		svc("compressImgInThread", t2);
		await(t1, "calls");
		await(t2, "calls");
		assertJpeg("t1.jpg", 400, 200);
		assertJpeg("t2.jpg", 50, 25);
		assertEquals(abs("t1.jpg"), t1.getString("savepath"));
	}

	@Test
	public void unzipsAndCopiesAssets() throws Exception {
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file("p.zip")));
		zip.putNextEntry(new ZipEntry("d/x.txt"));
		zip.write("x".getBytes(UTF_8));
		zip.putNextEntry(new ZipEntry("y.txt"));
		zip.write("y".getBytes(UTF_8));
		zip.close();
		svc("upZipFile", args("zipfile", "p.zip", "targetpath", "out"));
		assertEquals("x", text(file("out/d/x.txt")));
		assertEquals("y", text(file("out/y.txt")));

		// the asset sits in a folder, which getAssetsFile makes
		svc("getAssetsFile", args("filename", ASSET));
		assertEquals(asset(), text(file(ASSET)));
		UMFile.getAssetsFile(args("filename", "none.js"));
		assertFalse(file("none.js").exists());
	}

	@Test
	public void downloadsFromServer() throws Exception {
		serve();
		String url = base + "/files/doc.txt";
		UMEventArgs d = args("url", url, "locate", "dl", "callback", "cb");
		script("download", d);
		await(d, "calls");
		assertEquals(abs("dl/doc.txt"), d.getString("path"));
		assertEquals("served 1", text(file("dl/doc.txt")));

		UMEventArgs again = args("url", url, "locate", "dl", "callback", "cb");
		svc("download", again);
		idle();
		assertEquals(1, again.getInt("calls"));
		assertEquals(1, hits.get());

		UMEventArgs over = args("url", base + "/files/x", "locate", "dl", "filename", "doc.txt", "override", "true", "callback", "cb");
		svc("download", over);
		await(over, "calls");
		assertEquals("served 2", text(file("dl/doc.txt")));

		UMEventArgs bad = args("url", base + "/missing.txt", "locate", "dl", "callback", "cb", "error", "err");
		svc("download", bad);
		await(bad, "errs");
		assertTrue(bad.getString("msg"), bad.getString("msg").contains("404"));
		assertFalse(bad.containkey("calls"));
		assertFalse(file("dl/missing.txt").exists());
	}

	@Test
	public void uploadsToServer() throws Exception {
		serve();
		svc("write", args("path", "up.txt", "content", "upload me"));
		UMEventArgs u = args("url", base + "/up", "filename", abs("up.txt"), "bindfield", "res", "callback", "cb", "error", "err");
		script("upload", u);
		await(u, "calls");
		String body = new String(posted, UTF_8);
		assertTrue(body, body.contains("name=\"file\"; filename=\"up.txt\"") && body.contains("\r\n\r\nupload me\r\n"));
		assertEquals(posted.length, activity.getUMContext().getValue("res.size"));

		UMEventArgs bad = args("url", base + "/nothing", "filename", abs("up.txt"), "bindfield", "res", "callback", "cb", "error", "err");
		svc("upload", bad);
		await(bad, "errs");
		assertFalse(bad.containkey("calls"));

		png("img.png", 200, 100);
		UMEventArgs c = args("url", base + "/up", "filename", "img.png", "compressionRatio", "0.5", "bindfield", "res", "callback", "cb");
		svc("upload", c);
		await(c, "calls");
		assertTrue(new String(posted, ISO_8859_1).contains("\r\n\r\n\u00ff\u00d8\u00ff"));

		// a filelist: one upload a file, each calling back with its own answer at bindfield
		svc("write", args("path", "up2.txt", "content", "and me too"));
		gate = new Semaphore(0);
		String list = new JSONArray(List.of(abs("up.txt"), abs("up2.txt"))).toString();
		svc("upload", args("url", base + "/up", "filelist", list, "bindfield", "res", "callback", "cb"));
		HashSet<String> sent = new HashSet<String>();
		for (int i = 0; i < 2; i++) {
			Object before = last();
			gate.release();
			for (int n = 0; n < 1000 && last() == before; n++) {
				Thread.sleep(10);
				idle();
			}
			String name = new File(last().getString("filename")).getName();
			assertTrue(new String(posted, UTF_8).contains("filename=\"" + name + "\""));
			assertEquals(posted.length, activity.getUMContext().getValue("res.size"));
			assertEquals(1, last().getInt("calls"));
			sent.add(name);
		}
		assertEquals(new HashSet<String>(List.of("up.txt", "up2.txt")), sent);
	}

	@Test
	public void picksFileWithSelector() throws Exception {
		svc("write", args("path", "pick/a.txt", "content", "a"));
		svc("write", args("path", "pick/b.doc", "content", "b"));
		svc("write", args("path", "pick/in/c.txt", "content", "c"));
		script("openFileSelector", args("path", "pick", "filter", ".txt", "callback", "cb"));
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1792, started.requestCode);
		assertEquals(XFileSelector.class.getName(), started.intent.getComponent().getClassName());
		assertEquals("pick", started.intent.getStringExtra("path"));
		assertEquals(".txt", started.intent.getStringExtra("filter"));

		XFileSelector selector = Robolectric.buildActivity(XFileSelector.class, started.intent).setup().get();
		ListView list = (ListView) ((ViewGroup) selector.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(2, list.getCount());
		assertEquals("in/", list.getItemAtPosition(0));
		assertEquals("a.txt", list.getItemAtPosition(1));
		list.performItemClick(null, 0, 0);
		assertEquals(1, list.getCount());
		list.performItemClick(null, 0, 0);
		assertTrue(selector.isFinishing());
		assertEquals(1792, shadowOf(selector).getResultCode());
		Intent picked = shadowOf(selector).getResultIntent();
		assertEquals(abs("pick/in/c.txt"), picked.getStringExtra("file"));

		shadowOf(activity).receiveResult(started.intent, 1792, picked);
		idle();
		assertEquals(abs("pick/in/c.txt"), last().getString("file"));
	}

	@Test
	public void givesPathsUnderRobolectric() throws Exception {
		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		assertEquals(root + "/", svc("getRootDir", args()));

		svc("createDir", args("path", root + "/Pictures"));
		svc("write", args("path", "photo.jpg", "type", "binary", "content", "[1,2]"));
		assertEquals("SUCCESS", svc("saveImageToAlbum", args("path", abs("photo.jpg"), "callback", "cb")));
		assertArrayEquals(new byte[] { 1, 2 }, Files.readAllBytes(new File(root, "Pictures/photo.jpg").toPath()));
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		assertEquals(Uri.parse("file://" + root + "/Pictures/photo.jpg"), sent.get(sent.size() - 1).getData());
		idle();
		assertEquals("SUCCESS", last().getString("msg"));
		JSONObject[] saved = new JSONObject[1];
		svc("saveImageToAlbum", args("path", abs("photo.jpg"), "override", "true", "callback_object", new ServiceCallback() {
			public void execute(JSONObject json) {
				saved[0] = json;
			}

			public void error(String code, String message) {
			}
		}));
		assertEquals("SUCCESS", saved[0].getString("msg"));

		UMEventArgs wx = args("company", "weixin", "callback", "cb");
		svc("getCompanyFile", wx);
		assertEquals(root + "/tencent/MicroMsg/Download", wx.getString("path"));

		StorageManager storage = activity.getSystemService(StorageManager.class);
		shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("v1", new File(root), "in", Process.myUserHandle(), "mounted").build());
		shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("v2", new File(root, "no"), "sd", Process.myUserHandle(), "mounted").build());
		UMEventArgs v = args("callback", "cb");
		svc("getVolumeList", v);
		JSONArray volumes = (JSONArray) v.get("volumelist");
		assertEquals(1, volumes.length());
		assertEquals(root, volumes.getJSONObject(0).getString("name"));
		idle();
		assertEquals(1, v.getInt("calls"));

		File ext = UMFile.getExternalDirRandomFileName(activity, "jpg");
		assertEquals(new File(activity.getExternalFilesDir(null), "temp"), ext.getParentFile());
		assertTrue(ext.getParentFile().isDirectory() && ext.getName().matches("UAPTEMP_\\d+\\.jpg"));
		File st = UMFile.getExternalStorageRandomFileName("png");
		assertEquals(new File(root, "temp"), st.getParentFile());
		assertTrue(st.getParentFile().isDirectory() && st.getName().matches("UAPTEMP_\\d+\\.png"));
		File tmp = UMFile.getRandomFileName("txt");
		assertTrue(tmp.isFile() && tmp.getName().matches("UAPTEMP_\\d+\\.txt"));
		tmp.delete();
	}
}
