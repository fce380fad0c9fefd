// Plain stand-in for the in-app update service's update manager (a store service that no registry
// serves). Without the store there is nothing to install, so every check answers that no update is
// available.
package bs;

import android.content.Context;

import taskqueue.Task;

/** Checks whether a newer version of the app can be installed. */
public class b_2 {
    public final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    /** Starts an update check; the returned task is already complete and reports no update. */
    public Task a() {
        return Task.completed(new UpdateInfo(UpdateInfo.UPDATE_NOT_AVAILABLE));
    }
}
