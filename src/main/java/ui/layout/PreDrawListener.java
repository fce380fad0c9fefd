/*
 * One-shot bridge from a view's pre-draw pass to a coroutine waiting for a Size. Each pre-draw
 * asks the target for its current size. Once a size is available, the listener unregisters itself
 * and resumes the continuation with that size.
 */
package ui.layout;

import android.view.ViewTreeObserver;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import size.Size;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ViewTarget target;
    public final ViewTreeObserver observer;
    public final CancellableContinuation continuation;
    /**
     * Guards the continuation, which must be resumed at most once, in case another pre-draw
     * reaches this listener before the removal takes effect.
     */
    public boolean resumed;

    public PreDrawListener(ViewTarget viewTarget, ViewTreeObserver viewTreeObserver, CancellableContinuationImpl cancellableContinuationImpl) {
        this.target = viewTarget;
        this.observer = viewTreeObserver;
        this.continuation = cancellableContinuationImpl;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        ViewTarget viewTarget = this.target;
        Size size = viewTarget.currentSize();
        // While the target reports no size, the listener stays registered and tries again on the
        // next pre-draw.
        if (size != null) {
            ViewTreeObserver viewTreeObserver = this.observer;
            // A ViewTreeObserver that is no longer alive cannot be used, so removal goes through
            // the view's current observer instead.
            boolean z = viewTreeObserver.isAlive();
            if (z) {
                viewTreeObserver.removeOnPreDrawListener(this);
            } else {
                viewTarget.view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
            if (!this.resumed) {
                this.resumed = true;
                // A successful Result is the bare value on the JVM.
                this.continuation.resumeWith(size);
            }
        }
        // Returning true lets the current frame draw as normal.
        return true;
    }
}
