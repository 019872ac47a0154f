/*
 * Ends the whole process with System.exit(2) on any uncaught exception, so no code runs after the
 * failure.
 */
package com.valnedex.fanfare_common;

final class IndividualCrashHandler implements Thread.UncaughtExceptionHandler //Closes the app on an uncaught exception
{
	final Fanfare_individual activity;

	IndividualCrashHandler(final Fanfare_individual activityArg)
	{
		activity = activityArg;
	}

	@Override
	public final void uncaughtException(final Thread aThread, final Throwable aThrowable)
	{
		System.exit(2);
	}
}
