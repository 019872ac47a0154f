/*
 * Terminates the process with exit status 2 on any uncaught exception it receives; the thread and
 * throwable are not examined.
 */
package com.valnedex.fanfare_common;

final class FlowrateExceptionHandler
implements Thread.UncaughtExceptionHandler
{
	FlowrateExceptionHandler(Fanfare_default aActivity)
	{
		activity = aActivity;
	}

	@Override
	public final void uncaughtException(Thread arg0, Throwable arg1)
	{
		System.exit(2);

	}

	// calling activity
	final Fanfare_default activity;
}
