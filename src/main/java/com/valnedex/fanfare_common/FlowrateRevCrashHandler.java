/*
 * Handles any uncaught throwable by ending the whole process with exit status 2, ignoring both the
 * thread and the throwable.
 */
package com.valnedex.fanfare_common;

final class FlowrateRevCrashHandler implements Thread.UncaughtExceptionHandler
{
	final Fanfare_calculate_flowrate_rev owner;

	FlowrateRevCrashHandler( Fanfare_calculate_flowrate_rev fanfare )
	{
		owner = fanfare;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex)
	{
		System.exit( 2 );
	}
}
