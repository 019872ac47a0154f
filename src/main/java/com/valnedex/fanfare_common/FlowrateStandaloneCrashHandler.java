/*
 * Ends the whole process with exit status 2 whenever any thread throws an exception that nothing
 * catches.
 */
package com.valnedex.fanfare_common;

final class FlowrateStandaloneCrashHandler implements Thread.UncaughtExceptionHandler
{
	final Fanfare_calculate_flowrate_standalone owner;

	FlowrateStandaloneCrashHandler( Fanfare_calculate_flowrate_standalone fanfare )
	{
		owner = fanfare;
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable ex)
	{
		System.exit( 2 );
	}
}
