/*
 * Singleton screen passing the route "FLEET_MANAGER_HEALTH_CATEGORY_SCREEN" and a one-element
 * argument array holding "FLEET_MANAGER_HEALTH_CATEGORY_SCREEN_ARGS" to SdkConfiguration.
 */
package app.navigation5;

import analytics.setup.SdkConfiguration;

public final class FleetManagerHealthCategoryScreen extends SdkConfiguration {
    public static final FleetManagerHealthCategoryScreen INSTANCE = new FleetManagerHealthCategoryScreen("FLEET_MANAGER_HEALTH_CATEGORY_SCREEN",
            new Object[]{"FLEET_MANAGER_HEALTH_CATEGORY_SCREEN_ARGS"});

    public FleetManagerHealthCategoryScreen(String route, Object[] arguments) {
        super(route, arguments);
    }

    /**
     * Equality depends on type alone, ignoring the route and the argument array, so every instance
     * shares the fixed hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof FleetManagerHealthCategoryScreen;
    }

    @Override
    public final int hashCode() {
        return -1415291924;
    }

    @Override
    public final String toString() {
        return "FleetManagerHealthCategoryScreen";
    }
}
