package com.valnedex.fanfare_common;

final class FanmotorExceptionHandler implements Thread.UncaughtExceptionHandler {
    final Fanfare_fanmotor fanmotor;

    FanmotorExceptionHandler(Fanfare_fanmotor fanmotor) {
        this.fanmotor = fanmotor;
    }

    /**
     * Any uncaught exception ends the whole process with status 2. The thread and throwable are
     * not used, and nothing is reported.
     */
    @Override  // Method for handling uncaught exceptions - in this case, do nothing, and exit the app.
    public final void uncaughtException(Thread thread, Throwable exp) {
        System.exit(2);
    }
}
