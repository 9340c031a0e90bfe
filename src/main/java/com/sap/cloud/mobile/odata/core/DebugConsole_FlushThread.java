/*
 * Flushes DebugConsole's log file about once a second in an endless background loop; startOnce,
 * holding the class lock, starts at most one such loop.
 */
package com.sap.cloud.mobile.odata.core;

class DebugConsole_FlushThread implements Runnable
{
    public void run() {
        while (true) {

            DebugConsole.flush();
            ThreadSleep.forSeconds(1);
        }
    }

    public void start() {

        ThreadStart.inBackground(this);
    }

    public static void startOnce() {
        synchronized (DebugConsole_FlushThread.class) {
            if (!started) {
                new DebugConsole_FlushThread().start();
                // Set only after start returns, so a start that throws leaves a later call free to
                // retry.
                started = true;
            }
        }
    }

    private static boolean started;
}
