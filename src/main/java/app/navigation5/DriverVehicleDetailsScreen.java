/*
 * Singleton navigation screen bound to the route "DRIVER_VEHICLE_HEALTH_SCREEN", whose toString
 * returns the class name.
 */
package app.navigation5;

public final class DriverVehicleDetailsScreen extends Screen {
    public static final DriverVehicleDetailsScreen INSTANCE = new DriverVehicleDetailsScreen("DRIVER_VEHICLE_HEALTH_SCREEN");

    public DriverVehicleDetailsScreen(String route) {
        super(route);
    }

    /**
     * Equal to any DriverVehicleDetailsScreen whatever its route, so the fixed hashCode stays
     * consistent with equals.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DriverVehicleDetailsScreen;
    }

    @Override
    public final int hashCode() {
        return 362294609;
    }

    @Override
    public final String toString() {
        return "DriverVehicleDetailsScreen";
    }
}
