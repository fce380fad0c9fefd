/*
 * Concrete route that passes its context and registry unchanged to the base route.
 */
package app.model2;

import app.room.dao.AdapterRegistry;

public final class BasicRoute extends AbstractRoute {
    public BasicRoute(ModelContext modelContext, AdapterRegistry registry) {
        super(modelContext, registry);
    }
}
