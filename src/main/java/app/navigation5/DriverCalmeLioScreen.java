/*
 * Singleton navigation screen bound to the route "HOME_CHARGING_SCREEN", whose toString returns
 * "DriverCalmeLioScreen".
 */
package app.navigation5;

public final class DriverCalmeLioScreen extends Screen {
    public static final DriverCalmeLioScreen INSTANCE = new DriverCalmeLioScreen("HOME_CHARGING_SCREEN");

    public DriverCalmeLioScreen(String route) {
        super(route);
    }

    /**
     * Equality by type alone, which keeps the fixed hashCode consistent for every instance.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DriverCalmeLioScreen;
    }

    @Override
    public final int hashCode() {
        return 1096862859;
    }

    @Override
    public final String toString() {
        return "DriverCalmeLioScreen";
    }
}
