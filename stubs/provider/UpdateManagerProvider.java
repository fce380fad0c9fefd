// Plain stand-in for part of the in-app update service (a store service that no registry serves):
// the component's provider of the update manager, which builds it once.
package provider;

import bs.b_2;
import updatemodule.UpdateContextModule;

/** Provides one update manager for the module's context. */
public final class UpdateManagerProvider {
    private final UpdateContextModule module;
    private b_2 instance;

    public UpdateManagerProvider(UpdateContextModule module) {
        this.module = module;
    }

    public synchronized Object get() {
        if (instance == null) {
            instance = new b_2(module.context);
        }
        return instance;
    }
}
