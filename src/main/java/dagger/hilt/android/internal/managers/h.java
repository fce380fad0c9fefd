package dagger.hilt.android.internal.managers;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds the view model creation extras of an activity between its onCreate and onDestroy; a null
 * field means the holder has no extras yet or has been cleared.
 */
public final class h {
    public CreationExtras a;
}
