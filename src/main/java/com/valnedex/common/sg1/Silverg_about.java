package com.valnedex.common.sg1;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Silverg_about extends Activity {

	// About and help: shows the page given as the extra "url".
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		WebView page = new WebView(this);
		setContentView(page);
		page.loadUrl(getIntent().getStringExtra("url"));
	}
}
