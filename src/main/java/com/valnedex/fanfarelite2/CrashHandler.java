package com.valnedex.fanfarelite2;

final class CrashHandler implements Thread.UncaughtExceptionHandler{
	// Terminates the process on any uncaught exception.
	
	final Fanfare_main main;
	
	CrashHandler(Fanfare_main main) {
		this.main = main;
	}
	
	@Override
    public final void uncaughtException(Thread t, Throwable e) {
    	
    	System.exit(2);
		
    }
}
