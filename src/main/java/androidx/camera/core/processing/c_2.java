package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that dispatches on a to one of six static helpers, passing b as the receiver and c as
 * its argument. Because a is fixed at construction, each instance runs the same helper every time.
 */
public final class c_2 implements Runnable {
    public final int a;

    public final Object b;

    public final Object c;

    @Override // java.lang.Runnable
    public final void run() {
        // Values 0 to 4 pick explicit branches. 5 and any other value, including negatives, fall
        // to the default, which calls SurfaceProcessorWithExecutor.a with c cast to a
        // SurfaceOutput.
        switch (this.a) {
            case 0:
                DefaultSurfaceProcessor.f((DefaultSurfaceProcessor) this.b, (AutoValue_DefaultSurfaceProcessor_PendingSnapshot) this.c);
                return;
            case 1:
                SurfaceOutputImpl.j((SurfaceOutputImpl) this.b, (AtomicReference) this.c);
                return;
            case 2:
                DefaultSurfaceProcessor.k((DefaultSurfaceProcessor) this.b, (SurfaceOutput) this.c);
                return;
            case 3:
                DefaultSurfaceProcessor.d((DefaultSurfaceProcessor) this.b, (SurfaceRequest) this.c);
                return;
            case 4:
                SurfaceProcessorWithExecutor.b((SurfaceProcessorWithExecutor) this.b, (SurfaceRequest) this.c);
                return;
            default:
                SurfaceProcessorWithExecutor.a((SurfaceProcessorWithExecutor) this.b, (SurfaceOutput) this.c);
                return;
        }
    }

    /**
     * Casts happen only in run, so a mismatched b or c shows up there as ClassCastException, not
     * here.
     */
    public c_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }
}
