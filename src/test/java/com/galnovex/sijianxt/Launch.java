/*
 * Runs one window headlessly under Robolectric and shows what it displays. The window's class is
 * picked by the window system property and is built and resumed. The main looper is then drained
 * so that work posted during loading has run. After that, the visible view tree is printed and the
 * decor view is drawn into a PNG under target. The printing and the drawing both read the view
 * tree after that single idle, so anything posted later is not reflected.
 */
package com.galnovex.sijianxt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: mvn test -Dtest=Launch -Dwindow=HomePage (or LoginSetting) opens the window
 * on a 360x640 dp phone screen, lets its load events run, prints what its controls show and saves
 * its screen as target/<window>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class Launch {

	@Test
	public void start() throws Exception {
		// The name is resolved inside this package. An unknown name makes Class.forName throw
		// ClassNotFoundException, and a non-Activity class fails asSubclass with
		// ClassCastException; either one fails the run.
		String window = System.getProperty("window", "HomePage");
		Activity activity = Robolectric.buildActivity(Class.forName("com.galnovex.sijianxt." + window).asSubclass(Activity.class))
				.setup().get();
		// setup() carries the window through create, start and resume. Idling afterwards runs the
		// messages those callbacks posted, so the printed text reflects load events.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("window " + window + ", title: " + activity.getTitle());
		View screen = activity.getWindow().getDecorView();
		// Starting at android.R.id.content skips the decor's own frames, so only the window's
		// layout is printed.
		print(screen.findViewById(android.R.id.content), "");
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + window + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen saved as target/" + window + ".png");
	}

	/**
	 * A view that is not shown returns before recursing, so its whole subtree is left out. Each
	 * level of children is indented two more spaces.
	 */
	private static void print(View view, String indent) {
		if (!view.isShown()) {
			return;
		}
		String shows = "";
		if (view instanceof TextView) {
			shows = " \"" + ((TextView) view).getText() + "\"" + (((TextView) view).getHint() == null ? "" : " hint \"" + ((TextView) view).getHint() + "\"");
		}
		// CompoundButton extends TextView, so the check mark is appended after the text and hint,
		// for example ' "On" [checked]'.
		if (view instanceof CompoundButton) {
			shows += ((CompoundButton) view).isChecked() ? " [checked]" : " [ ]";
		}
		if (view instanceof ImageView) {
			shows = ((ImageView) view).getDrawable() == null ? " (no image)" : " (image)";
		}
		System.out.println(indent + view.getClass().getSimpleName() + shows);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
