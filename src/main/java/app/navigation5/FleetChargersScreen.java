/*
 * Singleton navigation screen bound to the route "FLEET_CHARGERS_SCREEN", whose toString returns
 * the class name.
 */
package app.navigation5;

public final class FleetChargersScreen extends Screen {
    public static final FleetChargersScreen INSTANCE = new FleetChargersScreen("FLEET_CHARGERS_SCREEN");

    public FleetChargersScreen(String route) {
        super(route);
    }

    /**
     * Type-only equality, so any FleetChargersScreen matches whatever route it was built with.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof FleetChargersScreen;
    }

    @Override
    public final int hashCode() {
        return -1402388472;
    }

    @Override
    public final String toString() {
        return "FleetChargersScreen";
    }
}
