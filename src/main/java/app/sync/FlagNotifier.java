/*
 * Runnable that sets done and then wakes every thread waiting on this object's monitor.
 */
package app.sync;

public final class FlagNotifier implements Runnable {
    
    public boolean done;

    @Override
    public final synchronized void run() {
        this.done = true;
        this.notifyAll();
    }
}
