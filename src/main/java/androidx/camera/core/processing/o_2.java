package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Runnable that applies one action to b, chosen by a: instance calls for 0, 2 and 3, and static
 * helpers for 1, 4 and any other value.
 */
public final class o_2 implements Runnable {
    public final int a;

    public final Object b;

    @Override // java.lang.Runnable
    public final void run() {
        // b is cast in each branch. It must be a SettableSurface for 0, a Completer for 1, a
        // SurfaceOutput for 2, a SurfaceRequest for 3, a DefaultSurfaceProcessor for 4 and a
        // SurfaceProcessorNode otherwise.
        switch (this.a) {
            case 0:
                ((SurfaceEdge.SettableSurface) this.b).decrementUseCount();
                return;
            case 1:
                DefaultSurfaceProcessor.e((CallbackToFutureAdapter.Completer) this.b);
                return;
            case 2:
                ((SurfaceOutput) this.b).close();
                return;
            case 3:
                ((SurfaceRequest) this.b).willNotProvideSurface();
                return;
            case 4:
                DefaultSurfaceProcessor.h((DefaultSurfaceProcessor) this.b);
                return;
            default:
                SurfaceProcessorNode.c((SurfaceProcessorNode) this.b);
                return;
        }
    }

    /**
     * The object comes first and the selector second.
     */
    public o_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
