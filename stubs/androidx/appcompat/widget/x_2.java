// Plain stand-in for the in-app update service's component (a store service that no registry
// serves), under the name that the app imports it by: it holds the provider of the update manager.
package androidx.appcompat.widget;

import provider.UpdateManagerProvider;
import updatemodule.UpdateContextModule;

/** The update service's component, built from its context module. */
public final class x_2 {
    public final Object f;

    public x_2(UpdateContextModule module) {
        this.f = new UpdateManagerProvider(module);
    }
}
