/*
 * Removes the PreDrawListener when invoked with a Throwable cause, which it does not read, so the
 * listener is not left on the view tree. Like the listener, it falls back to the view's current
 * observer when the stored one is no longer alive.
 */
package ui.layout;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreDrawRemover implements Function1 {
    public final ViewTarget target;
    public final ViewTreeObserver observer;
    public final PreDrawListener listener;

    public PreDrawRemover(ViewTarget viewTarget, ViewTreeObserver viewTreeObserver, PreDrawListener preDrawListener) {
        this.target = viewTarget;
        this.observer = viewTreeObserver;
        this.listener = preDrawListener;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable cause = (Throwable) obj;
        ViewTarget viewTarget = this.target;
        // Fails with NullPointerException here if the target is null, before any observer is
        // touched.
        viewTarget.getClass();
        ViewTreeObserver viewTreeObserver = this.observer;
        boolean z = viewTreeObserver.isAlive();
        PreDrawListener preDrawListener = this.listener;
        if (z) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener);
        } else {
            viewTarget.view.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        return Unit.INSTANCE;
    }
}
