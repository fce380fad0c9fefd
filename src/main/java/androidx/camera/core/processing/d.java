package androidx.camera.core.processing;

import android.view.View;
import android.view.ViewGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

/**
 * Holds one object and two ints, and serves either insets or future resolution.
 */
public final class d implements CallbackToFutureAdapter.Resolver, OnApplyWindowInsetsListener {
    public final int a;

    public final int b;

    public final Object c;

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Here c must be a ViewGroup.MarginLayoutParams.
        return SearchView.b((ViewGroup.MarginLayoutParams) this.c, this.a, this.b, view, windowInsetsCompat);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Here c must be a DefaultSurfaceProcessor. The two ints are passed in the same a, b order
        // as above.
        return DefaultSurfaceProcessor.b((DefaultSurfaceProcessor) this.c, this.a, this.b, completer);
    }

    /**
     * The object is stored in c, the first int in a and the second in b.
     */
    public d(Object obj, int i, int i2) {
        this.c = obj;
        this.a = i;
        this.b = i2;
    }
}
