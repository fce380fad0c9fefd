/*
 * Holds two ints and one object and serves either as a window-insets listener or as a future
 * resolver, depending on which interface method is called. The listener reads c as margin params
 * and the resolver reads c as a DefaultSurfaceProcessor. Using either role with the other kind of
 * object throws ClassCastException.
 */
package androidx.camera.core.processing;

import android.view.View;
import android.view.ViewGroup;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class d implements CallbackToFutureAdapter.Resolver, OnApplyWindowInsetsListener {
    public final int a;

    public final int b;

    public final Object c;

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Here c must be a ViewGroup.MarginLayoutParams. Its side margins become a and b plus the
        // system window insets on those sides.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.c;
        params.leftMargin = this.a + windowInsetsCompat.getSystemWindowInsetLeft();
        params.rightMargin = this.b + windowInsetsCompat.getSystemWindowInsetRight();
        // The same insets object is returned, so the insets pass on as received.
        return windowInsetsCompat;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // a and b become the snapshot's two int arguments, and propagate forwards the snapshot
        // future's outcome to the completer.
        Futures.propagate(((DefaultSurfaceProcessor) this.c).snapshot(this.a, this.b), completer);
        // CallbackToFutureAdapter uses this returned label to describe the future.
        return "DefaultSurfaceProcessor#snapshot";
    }

    /**
     * Argument order differs from field order: the object comes first, then a, then b.
     */
    public d(Object obj, int i, int i2) {
        this.c = obj;
        this.a = i;
        this.b = i2;
    }
}
