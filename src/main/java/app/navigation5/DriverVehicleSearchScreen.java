/*
 * Singleton screen passing the route "DRIVER_SEARCH_VEHICLES_SCREEN" and a one-element argument
 * array holding "KEY_DRIVER_SEARCH_VEHICLES_ARGS" to SdkConfiguration.
 */
package app.navigation5;

import analytics.setup.SdkConfiguration;

public final class DriverVehicleSearchScreen extends SdkConfiguration {
    public static final DriverVehicleSearchScreen INSTANCE = new DriverVehicleSearchScreen("DRIVER_SEARCH_VEHICLES_SCREEN",
            new Object[]{"KEY_DRIVER_SEARCH_VEHICLES_ARGS"});

    public DriverVehicleSearchScreen(String route, Object[] arguments) {
        super(route, arguments);
    }

    /**
     * Equality checks only the type, ignoring route and arguments, which is what lets every
     * instance share the fixed hashCode below.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DriverVehicleSearchScreen;
    }

    @Override
    public final int hashCode() {
        return 502980561;
    }

    @Override
    public final String toString() {
        return "DriverVehicleSearchScreen";
    }
}
