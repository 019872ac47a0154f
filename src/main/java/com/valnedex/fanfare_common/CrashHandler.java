package com.valnedex.fanfare_common;

/**
 * Nothing is logged and no other handler is called before the process ends.
 */
final class CrashHandler implements Thread.UncaughtExceptionHandler {
	final Fanfare_calculate_flowrate
		flowrate;

	CrashHandler(final Fanfare_calculate_flowrate flowrate2) {
		this.flowrate = flowrate2;
	}
	
	// Any uncaught exception ends the process with exit code 2
	@Override
	public final void uncaughtException(
		final Thread thread,
		final Throwable throwable
	) {
		System.exit(2);
	}
}
