/*
 * Singleton navigation screen bound to the route "DEBUG_SETTINGS", whose toString gives the class
 * name.
 */
package app.navigation5;

public final class DebugSettingsScreen extends Screen {
    public static final DebugSettingsScreen INSTANCE = new DebugSettingsScreen("DEBUG_SETTINGS");

    public DebugSettingsScreen(String route) {
        super(route);
    }

    /**
     * Type-only equality, so any DebugSettingsScreen matches this one whatever its route, as the
     * fixed hashCode requires.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DebugSettingsScreen;
    }

    @Override
    public final int hashCode() {
        return -22201861;
    }

    @Override
    public final String toString() {
        return "DebugSettingsScreen";
    }
}
