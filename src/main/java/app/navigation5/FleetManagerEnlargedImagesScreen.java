/*
 * Singleton screen passing the route "FLEET_MANAGER_ENLARGED_IMAGES_SCREEN" and a one-element
 * argument array holding "FLEET_MANAGER_ENLARGED_IMAGES_SCREEN_ARGS" to SdkConfiguration.
 */
package app.navigation5;

import analytics.setup.SdkConfiguration;

public final class FleetManagerEnlargedImagesScreen extends SdkConfiguration {
    public static final FleetManagerEnlargedImagesScreen INSTANCE = new FleetManagerEnlargedImagesScreen("FLEET_MANAGER_ENLARGED_IMAGES_SCREEN",
            new Object[]{"FLEET_MANAGER_ENLARGED_IMAGES_SCREEN_ARGS"});

    public FleetManagerEnlargedImagesScreen(String route, Object[] arguments) {
        super(route, arguments);
    }

    /**
     * Equality depends on type alone, ignoring the route and the argument array, so every instance
     * shares the fixed hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof FleetManagerEnlargedImagesScreen;
    }

    @Override
    public final int hashCode() {
        return 1431384060;
    }

    @Override
    public final String toString() {
        return "FleetManagerEnlargedImagesScreen";
    }
}
