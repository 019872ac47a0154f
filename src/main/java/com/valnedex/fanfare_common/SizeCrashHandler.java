/*
 * Uncaught-exception handler for Fanfare_size that ends the process with exit status 2, the same
 * as CrashExitHandler.
 */
package com.valnedex.fanfare_common;

final class SizeCrashHandler implements Thread.UncaughtExceptionHandler {
  private final Fanfare_size activity;

  SizeCrashHandler(final Fanfare_size activity) {
    this.activity = activity;
  }

  @Override
  public final void uncaughtException(final Thread thread, final Throwable throwable) {
    System.exit(2);
  }
}
