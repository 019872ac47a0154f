/*
 * Starts the main screen and, depending on the open property, follows one menu item or list
 * position to a second screen, types the entries named in the type property and then dumps that
 * screen. A dump walks the view tree to print visible texts, prints any dialog still showing and
 * draws the window into a PNG; screens with tabs are dumped once per tab. Nothing is asserted; the
 * output is the result.
 */
package com.valnedex.fanfarelite2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app in Robolectric, prints each screen's texts and saves it as a PNG.
 * mvn -q test -Dtest=RunApp [-Dopen=N|settings|about|upgrade] [-Dtype="viewId=text;..."]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

	@Test
	public void run() throws Exception {
		Fanfare_main main = Robolectric.buildActivity(Fanfare_main.class).setup().get();
		show(main, "main");
		String open = System.getProperty("open", "");
		// Without -Dopen only the main screen is dumped.
		if (open.isEmpty()) return;
		switch (open) {
		case "settings": shadowOf(main).clickMenuItem(Menu.FIRST + 1); break;
		case "about": shadowOf(main).clickMenuItem(Menu.FIRST + 2); break;
		// Upgrade shows a dialog on the main screen rather than starting an activity, so it is
		// dumped here and the run ends.
		case "upgrade":
			shadowOf(main).clickMenuItem(Menu.FIRST + 3);
			ShadowLooper.idleMainLooper();
			((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog())
					.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			show(main, "upgrade");
			return;
		// Any other value is taken as a list position; a value that is not a number throws
		// NumberFormatException.
		default: Fanfare_main.listView.performItemClick(null, Integer.parseInt(open), 0);
		}
		// Robolectric records the started intent but does not launch it, so the screen is built
		// from that intent by hand.
		Intent intent = shadowOf(main).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		for (String entry : System.getProperty("type", "").split(";")) {
			if (entry.contains("=")) {
				// The split stops at the first "=", so the text itself may contain "=".
				String[] kv = entry.split("=", 2);
				// Keys are resource id names, looked up in the screen's package; each must name an
				// EditText or the cast fails.
				View v = screen.findViewById(screen.getResources().getIdentifier(kv[0], "id", screen.getPackageName()));
				((EditText) v).setText(kv[1]);
			}
		}
		ShadowLooper.idleMainLooper();
		android.webkit.WebView page = find(screen.getWindow().getDecorView(), android.webkit.WebView.class);
		if (page != null) {
			// Robolectric draws no web page: print the text of the page it loaded.
			String url = shadowOf(page).getLastLoadedUrl();
			System.out.println("[page " + url + "]");
			// Maps the loaded asset URL back to an asset path and reads the whole file, because
			// the \A delimiter makes it a single token.
			java.util.Scanner in = new java.util.Scanner(screen.getAssets().open(url.replace("file:///android_asset/", "")), "UTF-8");
			// Strips the tags and collapses blank lines so the page reads as plain text.
			System.out.println(in.useDelimiter("\\A").next().replaceAll("<[^>]*>", "").replaceAll("\\n\\s*\\n", "\n"));
		}
		TabLayout tabs = find(screen.getWindow().getDecorView(), TabLayout.class);
		// A TabLayout with no tabs is treated as none, so the screen is dumped once.
		if (tabs != null && tabs.getTabCount() == 0) tabs = null;
		int count = tabs == null ? 1 : tabs.getTabCount();
		for (int i = 0; i < count; i++) {
			if (tabs != null) tabs.getTabAt(i).select();
			ShadowLooper.idleMainLooper();
			// Tab dumps get a -tabN suffix so that each PNG has its own file name.
			show(screen, screen.getClass().getSimpleName() + (tabs == null ? "" : "-tab" + (i + 1)));
		}
	}

	private static void show(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + name);
		print(root);
		// The latest dialog may belong to an earlier step, so it is printed only while it is still
		// showing.
		if (org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
				&& org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()) {
			System.out.println("[dialog]");
			print(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
		}
		// Needs a laid-out decor view; the Config qualifiers give a 360 × 640 dp xhdpi window to
		// size it.
		Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(b));
		File file = new File("target/screenshots/" + name + ".png");
		// Creates target/screenshots on first use.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + file);
	}

	private static void print(View v) {
		// Hidden views are skipped together with all their children.
		if (!v.isShown()) return;
		// A spinner prints only its selection, in brackets.
		if (v instanceof Spinner && ((Spinner) v).getSelectedItem() != null) {
			System.out.println("  [" + ((Spinner) v).getSelectedItem() + "]");
		} else if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			// Editable fields get a "> " prefix to tell entries from labels.
			System.out.println("  " + (v instanceof EditText ? "> " : "") + ((TextView) v).getText());
		} else if (v instanceof ViewGroup && !(v instanceof Spinner)) {
			// Spinners are ViewGroups but are never walked, and an empty TextView is not a
			// ViewGroup, so it prints nothing.
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
		}
	}

	/**
	 * Depth-first search that returns the first view of the given type, or null.
	 */
	private static <T> T find(View v, Class<T> type) {
		if (type.isInstance(v)) return type.cast(v);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				T t = find(((ViewGroup) v).getChildAt(i), type);
				if (t != null) return t;
			}
		}
		return null;
	}
}
