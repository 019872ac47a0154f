package com.valnedex.fanfare_common;

/**
 * Nothing is logged and no other handler is called before the process ends.
 */
final class AirConditionCrashHandler implements Thread.UncaughtExceptionHandler {
	final Fanfare_air_condition
		airCondition;

	AirConditionCrashHandler(final Fanfare_air_condition airCondition2) {
		this.airCondition = airCondition2;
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
