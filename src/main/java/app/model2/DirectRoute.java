/*
 * Concrete route that passes its context and registry unchanged to the base route.
 */
package app.model2;

import app.room.dao.AdapterRegistry;

public final class DirectRoute extends AbstractRoute {
    public DirectRoute(ModelContext modelContext, AdapterRegistry registry) {
        super(modelContext, registry);
    }
}
