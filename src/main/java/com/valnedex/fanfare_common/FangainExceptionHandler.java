package com.valnedex.fanfare_common;

final class FangainExceptionHandler implements Thread.UncaughtExceptionHandler {
    final Fanfare_fangain fangain;

    FangainExceptionHandler(Fanfare_fangain fangain) {
        this.fangain = fangain;
    }

    /**
     * Exit status 2 is the only trace left. The thread and throwable are not used.
     */
    @Override  //Method for handling uncaught exceptions - in this case, do nothing, and exit the app.
    public final void uncaughtException(Thread thread, Throwable exp) {
        System.exit(2);

    }
}
