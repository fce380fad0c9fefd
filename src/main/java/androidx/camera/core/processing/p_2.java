package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Map;

/**
 * Serves either as a future resolver that forwards the completer to a helper chosen by a, or as a
 * transformation-info listener that ignores a and reads b as a Map.
 */
public final class p_2 implements CallbackToFutureAdapter.Resolver, SurfaceRequest.TransformationInfoListener {
    public final int a;

    public final Object b;

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Any nonzero a, including negatives, uses SurfaceOutputImpl, and only 0 uses
        // SettableSurface.
        if (this.a != 0) {
            return SurfaceOutputImpl.c((SurfaceOutputImpl) this.b, completer);
        }
        return SurfaceEdge.SettableSurface.d((SurfaceEdge.SettableSurface) this.b, completer);
    }

    @Override // androidx.camera.core.SurfaceRequest.TransformationInfoListener
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        // b must be a Map here, or the cast fails.
        SurfaceProcessorNode.b((Map) this.b, transformationInfo);
    }

    public p_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
