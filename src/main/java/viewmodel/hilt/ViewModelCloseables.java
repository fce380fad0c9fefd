/*
 * Holds a set of closeables for one view model; HiltViewModelFactory registers closeAll so that it
 * runs when that view model is cleared.
 */
package viewmodel.hilt;

import android.os.Looper;

import app.threading.ThreadChecks;

import java.util.HashSet;
import java.util.Iterator;

public final class ViewModelCloseables {
    public final HashSet closeables = new HashSet<>();

    public final void closeAll() {
        // The main thread is looked up once and cached.
        if (ThreadChecks.mainThread == null) {
            ThreadChecks.mainThread = Looper.getMainLooper().getThread();
        }
        // Any thread other than the main one gets IllegalStateException before the set is read.
        if (Thread.currentThread() != ThreadChecks.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator it = this.closeables.iterator();
        if (it.hasNext()) {
            kotlin.sequences.a_2.g(it.next());
            throw null;
        }
    }
}
