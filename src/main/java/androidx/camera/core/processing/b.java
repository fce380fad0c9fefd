/*
 * Adapts three stored objects to three callback interfaces, and each method forwards them to a
 * different static helper. The method that gets called decides how the fields are cast, so a, b
 * and c must hold the types that method expects. Calling a different method on the same instance
 * throws ClassCastException unless the fields happen to fit its casts.
 */
package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class b implements CallbackToFutureAdapter.Resolver, CancellationSignal.OnCancelListener, SynchronizationGuard.CriticalSection {
    public final Object a;

    public final Object b;

    public final Object c;

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        // On cancel, a and c must be Runnables and b a Transition.
        FragmentTransitionSupport.a((Runnable) this.a, (Transition) this.b, (Runnable) this.c);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Passes the completer along with the processor, dynamic range and shader provider, and
        // returns the helper's result as the resolver's result.
        return DefaultSurfaceProcessor.g((DefaultSurfaceProcessor) this.a, (DynamicRange) this.b, (ShaderProvider) this.c, completer);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Runs inside the guard's critical section and returns the scheduler helper's result
        // unchanged.
        return DefaultScheduler.a((DefaultScheduler) this.a, (TransportContext) this.b, (EventInternal) this.c);
    }

    public b(Object obj, Object obj2, Object obj3) {
        this.a = obj;
        this.b = obj2;
        this.c = obj3;
    }
}
