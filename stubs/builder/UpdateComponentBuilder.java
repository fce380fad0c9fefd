// Plain stand-in for part of the in-app update service (a store service that no registry serves):
// the builder that collects the module of the service's component.
package builder;

import updatemodule.UpdateContextModule;

/** Collects the module the update component is built from. */
public final class UpdateComponentBuilder {
    public final int kind;
    public final int flags;
    public UpdateContextModule module;

    public UpdateComponentBuilder(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
