// Stand-in for the in-app billing helper, which cannot be had here: setup succeeds, the inventory
// never holds a purchase and a purchase attempt always fails, so the app stays the Lite version.
package com.valnedex.billing.util;

import java.util.Arrays;
import java.util.List;

public class Inventory {
	final List<String> skus;

	public Inventory(String... purchasedSkus) {
		skus = Arrays.asList(purchasedSkus);
	}

	public boolean hasPurchase(String sku) {
		return skus.contains(sku);
	}
}
