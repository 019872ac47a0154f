// Stand-in for the in-app billing helper, which cannot be had here: setup succeeds, the inventory
// never holds a purchase and a purchase attempt always fails, so the app stays the Lite version.
package com.valnedex.billing.util;

public class BillingResult {
	final int response;
	final String message;

	public BillingResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == 0;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return message + " (response " + response + ")";
	}
}
