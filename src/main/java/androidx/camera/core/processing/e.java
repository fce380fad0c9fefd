package androidx.camera.core.processing;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Runnable whose a picks between two static no-argument helpers: 0 calls the surface processor's
 * helper and any other value calls the broadcast receiver's.
 */
public final class e implements Runnable {
    public final int a;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        if (i == 0) {
            DefaultSurfaceProcessor.a();
        } else {
            AlarmManagerSchedulerBroadcastReceiver.a();
        }
    }

    public e(int i) {
        this.a = i;
    }
}
