/*
 * Checks the Lite main screen: each entry in its tool list starts the expected activity with the
 * expected request code, the menu opens settings, help and the upgrade flow, and the billing
 * listeners unlock the full version only when the upgrade item is present. Each test starts with
 * SG1.fullVersion false, because that flag is static and one test sets it.
 */
package com.valnedex.fanfarelite2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;

import com.valnedex.billing.util.BillingResult;
import com.valnedex.billing.util.Inventory;
import com.valnedex.billing.util.Purchase;
import com.valnedex.common.sg1.SG1;
import com.valnedex.common.sg1.Silverg_about;
import com.valnedex.fanfare_common.FF;
import com.valnedex.fanfare_common.Fanfare_default;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private Fanfare_main main;

	@Before
	public void start() {
		// The static flag survives between tests; without this reset, the title checks would
		// depend on test order.
		SG1.fullVersion = false;
		main = Robolectric.buildActivity(Fanfare_main.class).setup().get();
	}

	@Test
	public void listOpensEachScreen() {
		assertEquals("Fanfare Lite", main.getSupportActionBar().getTitle());
		assertEquals(6, FF.ductCount);
		assertEquals(11, Fanfare_main.listView.getCount());
		String[] screens = {"Fanfare_list", "Fanfare_size", "Fanfare_individual", "Fanfare_limit", "Fanfare_eqduct", null,
				"Fanfare_calculate_flowrate_standalone", "Fanfare_calculate_flowrate_rev", "Fanfare_air_condition",
				"Fanfare_fangain", "Fanfare_fanmotor"};
		int[] requests = {0, 0, 0, 0, 130, 0, 150, 110, 100, 0, 0};
		ShadowActivity shadow = shadowOf(main);
		for (int i = 0; i < screens.length; i++) {
			// Each click is read back at once, so the recorded start belongs to this item;
			// position 5 must start nothing.
			Fanfare_main.listView.performItemClick(null, i, i);
			ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
			if (screens[i] == null) {
				assertNull(started);
				continue;
			}
			assertEquals("com.valnedex.fanfare_common." + screens[i], started.intent.getComponent().getClassName());
			assertEquals(requests[i], started.requestCode);
		}
	}

	@Test
	public void settingsAndAboutOpenTheirScreens() {
		ShadowActivity shadow = shadowOf(main);
		shadow.clickMenuItem(Menu.FIRST + 1);
		ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
		assertEquals(Fanfare_default.class.getName(), settings.intent.getComponent().getClassName());
		// On return the settings are saved.
		SG1.units = 0;
		// SG1.units was set just before this, so the stored "usys" value shows that the settings
		// were written on return.
		shadow.receiveResult(settings.intent, android.app.Activity.RESULT_OK, null);
		assertEquals(0, main.getSharedPreferences("Fanfare_up", 0).getInt("usys", -1));
		shadow.clickMenuItem(Menu.FIRST + 2);
		android.content.Intent help = shadow.getNextStartedActivity();
		assertEquals(Silverg_about.class.getName(), help.getComponent().getClassName());
		// Builds the about screen from the started intent to check which help asset it loads.
		Silverg_about about = Robolectric.buildActivity(Silverg_about.class, help).setup().get();
		android.webkit.WebView page = (android.webkit.WebView) ((android.view.ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("file:///android_asset/fanfare.html", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void upgradeAttemptFailsAndStaysLite() {
		shadowOf(main).clickMenuItem(Menu.FIRST + 3);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		// The confirm dialog's positive button starts the purchase, which fails under the test
		// runner.
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(message).getMessage().toString().startsWith("There has been an error upgrading"));
		assertFalse(SG1.fullVersion);
		assertEquals("Fanfare Lite", main.getSupportActionBar().getTitle());
		// purchaseInProgress must be cleared after a failure so that a new attempt can start.
		assertFalse(Fanfare_main.purchaseInProgress);
	}

	@Test
	public void upgradeCompletesOnlyWithThePurchase() {
		// An inventory or purchase for another item leaves the app in Lite.
		main.inventoryListener.onQueryInventoryFinished(new BillingResult(0, "OK"), new Inventory("other"));
		assertFalse(SG1.fullVersion);
		main.purchaseListener.onPurchaseFinished(new BillingResult(0, "OK"), new Purchase("other"));
		assertFalse(SG1.fullVersion);
		// An inventory holding the upgrade item unlocks the full version and renames the title.
		main.inventoryListener.onQueryInventoryFinished(new BillingResult(0, "OK"), new Inventory("fanfare_lite_upgrade"));
		assertTrue(SG1.fullVersion);
		assertEquals("Fanfare", main.getSupportActionBar().getTitle());
		// The recorded upgrade is restored on the next start.
		SG1.fullVersion = false;
		// A fresh start reads the stored upgrade back, even though the static flag was reset.
		Robolectric.buildActivity(Fanfare_main.class).setup();
		assertTrue(SG1.fullVersion);
	}
}
