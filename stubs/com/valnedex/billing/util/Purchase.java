// Stand-in for the in-app billing helper, which cannot be had here: setup succeeds, the inventory
// never holds a purchase and a purchase attempt always fails, so the app stays the Lite version.
package com.valnedex.billing.util;

public class Purchase {
	final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
