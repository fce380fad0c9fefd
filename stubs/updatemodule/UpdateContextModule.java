// Plain stand-in for part of the in-app update service (a store service that no registry serves):
// the module that gives the service's component its context.
package updatemodule;

import android.content.Context;

/** Supplies the context the update manager is built with. */
public final class UpdateContextModule {
    public final Context context;

    public UpdateContextModule(Context context) {
        this.context = context;
    }
}
