/*
 * Ends the process with System.exit(2) on any uncaught exception, so nothing more runs after the
 * failure.
 */
package com.valnedex.fanfare_common;

final class LimitCrashHandler implements Thread.UncaughtExceptionHandler //Closes the app on an uncaught exception
{
	final Fanfare_limit activity;

	LimitCrashHandler(final Fanfare_limit activityArg)
	{
		activity = activityArg;
	}

	@Override
	public final void uncaughtException(final Thread aThread, final Throwable aThrowable)
	{
		System.exit(2);
	}
}
