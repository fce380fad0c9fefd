package app.model2;

import app.room.dao.AdapterRegistry;

/**
 * A route built from its settings and the registry it looks adapters up in; both are kept as
 * given.
 */
public abstract class AbstractRoute {
    public final ModelContext modelContext;
    public final AdapterRegistry registry;

    public AbstractRoute(ModelContext modelContext, AdapterRegistry registry) {
        this.modelContext = modelContext;
        this.registry = registry;
    }
}
