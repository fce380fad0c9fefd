/*
 * Singleton navigation screen bound to the route "FLEET_MANAGER_BATTERY_LEVELS_SCREEN", whose
 * toString returns the class name.
 */
package app.navigation5;

public final class FleetManagerBatteryLevelsScreen extends Screen {
    public static final FleetManagerBatteryLevelsScreen INSTANCE = new FleetManagerBatteryLevelsScreen("FLEET_MANAGER_BATTERY_LEVELS_SCREEN");

    public FleetManagerBatteryLevelsScreen(String route) {
        super(route);
    }

    /**
     * Any FleetManagerBatteryLevelsScreen counts as equal regardless of route, which keeps the
     * fixed hashCode valid.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof FleetManagerBatteryLevelsScreen;
    }

    @Override
    public final int hashCode() {
        return 1657477442;
    }

    @Override
    public final String toString() {
        return "FleetManagerBatteryLevelsScreen";
    }
}
