/*
 * Singleton screen passing the route "DRIVER_FILTER_VEHICLES_SCREEN" and a one-element argument
 * array holding "KEY_DRIVER_FILTER_VEHICLES_ARGS" to SdkConfiguration.
 */
package app.navigation5;

import analytics.setup.SdkConfiguration;

public final class DriverMiteNexScreen extends SdkConfiguration {
    public static final DriverMiteNexScreen INSTANCE = new DriverMiteNexScreen("DRIVER_FILTER_VEHICLES_SCREEN",
            new Object[]{"KEY_DRIVER_FILTER_VEHICLES_ARGS"});

    public DriverMiteNexScreen(String route, Object[] arguments) {
        super(route, arguments);
    }

    /**
     * Any DriverMiteNexScreen is equal to this one regardless of route or arguments, matching the
     * fixed hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DriverMiteNexScreen;
    }

    @Override
    public final int hashCode() {
        return -1838080911;
    }

    @Override
    public final String toString() {
        return "DriverFilterVehicleScreen";
    }
}
