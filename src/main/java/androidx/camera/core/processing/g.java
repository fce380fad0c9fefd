package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.List;

/**
 * Runnable that picks one of three static four-argument helpers by a: 0 for the surface processor,
 * 1 for Schedulers, and any other value for the transport scheduler. The four objects b to e are
 * cast and passed in order, so their types must match the chosen branch.
 */
public final class g implements Runnable {
    public final int a;

    public final Object b;

    public final Object c;

    public final Object d;

    public final Object e;

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.a;
        if (i == 0) {
            DefaultSurfaceProcessor.i((DefaultSurfaceProcessor) this.b, (DynamicRange) this.c, (ShaderProvider) this.d, (CallbackToFutureAdapter.Completer) this.e);
        } else if (i == 1) {
            // For 1, b is a List passed as the first argument, not a receiver object.
            Schedulers.b((List) this.b, (WorkGenerationalId) this.c, (Configuration) this.d, (WorkDatabase) this.e);
        } else {
            DefaultScheduler.b((DefaultScheduler) this.b, (TransportContext) this.c, (TransportScheduleCallback) this.d, (EventInternal) this.e);
        }
    }

    /**
     * Unlike f, the selector comes first here, and b through e follow constructor order.
     */
    public g(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
        this.e = obj4;
    }
}
