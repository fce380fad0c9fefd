/*
 * Disposable handle that stores a kind code and two arguments; on dispose, kind 0 passes them to
 * MulticastFileObserver.Companion.a and any other kind passes them to HandlerContext.c.
 */
package androidx.datastore.core;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class a_2 implements DisposableHandle {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    // The kind chosen at construction decides which disposal runs.
    @Override
    public final void dispose() {
        switch (this.a) {
            case 0:
                // The casts throw ClassCastException if the constructor arguments do not match the
                // kind's expected types.
                MulticastFileObserver.Companion.a((String) this.b, (Function1) this.c);
                return;
            default:
                HandlerContext.c((HandlerContext) this.b, (Runnable) this.c);
                return;
        }
    }
}
