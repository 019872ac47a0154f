/*
 * Hosts the main screen of the lite build: a one-page pager showing the calculation menu, an
 * options menu for settings, help and upgrade, and in-app billing that can unlock the full
 * version. onCreate fills shared SG1 and FF state, opens the raw data file and starts billing
 * setup. SetupListener then queries owned purchases through InventoryListener, and a purchase
 * started by ConfirmUpgradeListener reports to UpgradeResultListener. Either listener may call
 * onUpgradeComplete, which sets SG1.fullVersion and refreshes the title.
 */
package com.valnedex.fanfarelite2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.valnedex.billing.util.BillingHelper;
import com.valnedex.billing.util.PurchaseFinishedListener;
import com.valnedex.billing.util.QueryInventoryFinishedListener;
import com.valnedex.common.sg1.SG1;
import com.valnedex.common.sg1.Silverg_about;
import com.valnedex.fanfare_common.FF;
import com.valnedex.fanfare_common.Fanfare_default;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Locale;

public class Fanfare_main extends AppCompatActivity {
	
	// Main interface for Fanfare Lite.
	
	private MainPagerAdapter pagerAdapter;
	private ViewPager pager;
	/**
	 * Static so MainListFragment can store the list it builds; each new fragment view replaces it.
	 */
	static ListView listView;
	
	// In-app billing.
	BillingHelper billingHelper;
	/**
	 * Empty unless SetupListener recorded a failed billing setup; the upgrade menu case shows the
	 * confirmation dialog only while it is empty.
	 */
	static String billingError = "";
	QueryInventoryFinishedListener inventoryListener;
	PurchaseFinishedListener purchaseListener;
	/**
	 * Static, and written by the billing listeners through instance references; it is true from
	 * the OK tap in the upgrade dialog until the purchase finishes, the dialog is cancelled, or
	 * the activity restarts or receives a result.
	 */
	static boolean purchaseInProgress = false;
	
	public Fanfare_main() {
		super();
		// Both listeners are built here so they already exist when initBilling or
		// ConfirmUpgradeListener hands them to the billing helper.
		this.inventoryListener = new InventoryListener(this);
		this.purchaseListener = new UpgradeResultListener(this);
	}
	
	public final void showBillingMessage(String msg) {
		SG1.showMessage("In-app Billing", msg, "vbInformation", this);
	}
	
	/**
	 * Any existing helper is disposed before a new one is made, so repeated calls from
	 * onActivityResult leave only one helper. In the full version billingHelper stays null. Setup
	 * is asynchronous and continues in SetupListener with ctx.
	 */
	private void initBilling(Context ctx) {
		
		// Set up in-app billing.
		
		try {
			if(Fanfare_main.this.billingHelper != null){
				Fanfare_main.this.billingHelper.dispose();
			}
			Fanfare_main.this.billingHelper = null;
		}
		catch(Exception e1) {}
		
		// Initialise in-app billing, if not a full version.
		if(!SG1.fullVersion) {
			Fanfare_main.this.billingHelper = new BillingHelper(this, SG1.publicKey);
			Fanfare_main.this.billingHelper.startSetup(new SetupListener(this, ctx));
		}
	}
	
	/**
	 * Called once the upgrade is owned; the title is recomputed so the suffix drops, e.g. "Fanfare
	 * Lite" becomes "Fanfare".
	 */
	public final void onUpgradeComplete() {
		SG1.fullVersion = true;
		SG1.applyFlag(true, this);
		getSupportActionBar().setTitle(Fanfare_main.getAppTitle());
	}
	
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		
		final Fanfare_main main = this;
		
		// Installed first so an uncaught exception on any thread during the rest of setup already
		// ends the process through CrashHandler.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(main));
		
        setContentView(R.layout.silverg_tab_host_no_tabs);
        
        // App specific flags.
        SG1.appName = "Fanfare";
        SG1.liteBuild = true;
        
        // In-app billing.
        SG1.publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
        
        pagerAdapter = new MainPagerAdapter(main, getSupportFragmentManager());
        
        pager = (ViewPager) findViewById(R.id.container);
        pager.setAdapter(pagerAdapter);
        

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		FF.spareIntQ = dm.widthPixels;
		FF.spareIntR = dm.heightPixels;
		
        // Initialise screen flags and style.
		SG1.initScreen();
        SG1.setupScreen(this);
        SG1.loadSettings(this);
        
        // licenseBlob is set before applyFlag(false) here and before initBilling, whose listeners
        // may later call applyFlag(true) through onUpgradeComplete.
        SG1.licenseBlob = FF.SALT;
        SG1.applyFlag(false, this);
        
        // Initialise in-app billing.
        initBilling(this);
        
        // Initialise title bar etc.
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(Fanfare_main.getAppTitle());
		getSupportActionBar().show();
		
		// Open data file from internal asset (raw). 
		Resources resources = getResources();
		InputStream in_s = resources.openRawResource(R.raw.fanfare1a);
		// The raw data file is decoded as ISO-8859-1 and left open in SG1.dataReader; nothing here
		// closes it.
		Reader rD = new InputStreamReader(in_s, Charset.forName("ISO-8859-1"));
		SG1.dataReader = new BufferedReader(rD);
		
		// Set app version.
		PackageManager pm = getPackageManager();
		try {
			SG1.versionName = pm.getPackageInfo("com.valnedex.fanfarelite2", 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			SG1.versionName = "0.0";
			e.printStackTrace();
		}
		
		// Read settings from preferences file, if available.
		FF.handlePreferences(2, this);
		
		FF.initUnitTables(this);
    }
	
	/**
	 * Fills indexes 1 to 11 and leaves index 0 unused, so list position p shows MENU_ITEMS[p+1].
	 * For example, position 4 is "Equivalent Ducts", and ItemClickListener switches on these same
	 * positions.
	 */
	static ArrayList getMenuItems() {
		
		// Static menu items.
		
		int numItems = 12;
		
		String[] MENU_ITEMS = new String[numItems];
		MENU_ITEMS[1] = "Select from List";
		MENU_ITEMS[2] = "Size Duct";
		MENU_ITEMS[3] = "Duct Data";
		MENU_ITEMS[4] = "Duct Capacity";
		MENU_ITEMS[5] = "Equivalent Ducts";
		// A blank spacer at list position 5; ItemClickListener has no case for it, so tapping it
		// does nothing.
		MENU_ITEMS[6]= "   ";
		MENU_ITEMS[7] = "Flowrate";
		MENU_ITEMS[8] = "Capacity, Air Change Rate";
		MENU_ITEMS[9] = "Air Condition";
		MENU_ITEMS[10] = "Fan Gains";
		MENU_ITEMS[11] = "Fan Motor";
		
		ArrayList<String> results = new ArrayList<String>();
        for (int i = 1; i <= numItems-1; i++) results.add(MENU_ITEMS[i]);
        return results;
	}
	
	
	private static String getAppTitle() {
		String appTitle = SG1.appName;
		// Adds " Lite" only for a lite build that is not yet upgraded. With appName "Fanfare",
		// liteBuild true and fullVersion false, this gives "Fanfare Lite".
		if(SG1.liteBuild && !(SG1.fullVersion)) appTitle += " Lite";
		return appTitle;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if(Fanfare_main.this.billingHelper != null){
				Fanfare_main.this.billingHelper.dispose();
			}
			Fanfare_main.this.billingHelper = null;
		}
		catch(Exception e1) {}
	}
	
	
	@Override
    protected void onRestart() {
    	super.onRestart();
		purchaseInProgress = false;
    }

    
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent lastIntent) {

		super.onActivityResult(requestCode, resultCode, lastIntent);
		
		// Deal with the callback upon return from crashes.
	    if(resultCode != -999) {
	    	// Deal with the callback upon return from settings.
	    	FF.handlePreferences(1, this);
	    } else {
		    String crashInfo = SG1.crashInfo;
		    Toast.makeText(this, "CRASH RECOVERY - "+crashInfo, Toast.LENGTH_LONG).show();
	    }
	    
	    // Reset value after returning.
	    purchaseInProgress = false;
	    
	    // Every returning screen, including the purchase flow, clears the purchase flag and
	    // rebuilds billing. The fresh setup and inventory query can then detect an upgrade that is
	    // already owned.
	    this.initBilling(this.getBaseContext());
	    
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		menu.setQwertyMode(true);
		
		MenuItem menuItem;
		int menuItems = 0;
		int itemId = 1;
		
		menuItem = menu.add(menuItems, Menu.FIRST+itemId, 0, "Settings");
		menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		menuItem.setIcon(R.drawable.ic_settings_white_24dp);
		
        menuItem = menu.add(menuItems, Menu.FIRST+2, 0, "About, Help");
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menuItem.setIcon(R.drawable.ic_help_outline_white_24dp);
        
        // Show upgrade option, if available.
		if(!SG1.fullVersion) {
	        menuItem = menu.add(menuItems, Menu.FIRST+3, 0, "Upgrade to Full Version");
	        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
	        menuItem.setIcon(R.drawable.ic_shop_white_24dp);
		}
        
        return super.onCreateOptionsMenu(menu);
    }
    
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	
        boolean result = false;
        switch (item.getItemId()) {
            case Menu.FIRST + 1:
            	Intent i = new Intent(this, Fanfare_default.class);
                // Settings is opened for a result so that onActivityResult reloads preferences
                // when it returns.
                startActivityForResult(i, 0);
            	result = true;
            	break;
            case Menu.FIRST + 2:
            	// Show about box.
            	Intent i2 = new Intent(this, Silverg_about.class);
            	i2.putExtra("url", "file:///android_asset/fanfare.html");
            	startActivity(i2);
             	result = true;
            	break;
            case Menu.FIRST + 3:
            	// Upgrade application.
            	if(!purchaseInProgress) {
            		if(SG1.fullVersion) {
						String appTitle = SG1.appName;
						SG1.showMessage("In-app Billing", "No additional upgrades to "+appTitle+" are available", "vbInformation", this);
						
            		} else if(billingError.equals("")) {
						
						new AlertDialog.Builder(this)
								.setTitle("Upgrade "+SG1.appName)
								.setMessage("Please note that no refund is available for this purchase.\n\n"+SG1.appName+" may need to be restarted if the upgrade is not applied automatically.")
								.setPositiveButton("OK", new ConfirmUpgradeListener(this))
								.setNegativeButton("Cancel", new CancelUpgradeListener(this)).show();
					
            		} else {
						SG1.showMessage("In-app Billing", "There has been an error initiating in-app billing (error: "+billingError+")", "vbInformation", this);
           			}
            	}
             	result = true;
            	break;
        }
        return result || super.onOptionsItemSelected(item);
    }
   
    
	@Override
    public void onResume() {
    	super.onResume();
    	
    	// Each resume resets the default locale to UK, so code formatting numbers with the default
    	// locale follows UK conventions.
    	Locale l = Locale.UK;
	    Locale.setDefault(l);
    }    
	
}
