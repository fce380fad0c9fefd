/*
 * Singleton navigation screen bound to the route "FLEET_MANAGER_OVERVIEW_SCREEN", whose toString
 * returns the class name.
 */
package app.navigation5;

public final class FleetManagerOverviewScreen extends Screen {
    public static final FleetManagerOverviewScreen INSTANCE = new FleetManagerOverviewScreen("FLEET_MANAGER_OVERVIEW_SCREEN");

    public FleetManagerOverviewScreen(String route) {
        super(route);
    }

    /**
     * Equal to any FleetManagerOverviewScreen whatever its route, keeping the fixed hashCode
     * consistent with equals.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof FleetManagerOverviewScreen;
    }

    @Override
    public final int hashCode() {
        return 1202752299;
    }

    @Override
    public final String toString() {
        return "FleetManagerOverviewScreen";
    }
}
