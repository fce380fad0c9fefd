/*
 * Singleton screen passing the route "DRIVER_PRIVACY_MODE_SCREEN" and a one-element argument array
 * holding "KEY_DRIVER_PRIVACY_ARGS" to SdkConfiguration.
 */
package app.navigation5;

import analytics.setup.SdkConfiguration;

public final class DriverPrivacyModeScreen extends SdkConfiguration {
    public static final DriverPrivacyModeScreen INSTANCE = new DriverPrivacyModeScreen("DRIVER_PRIVACY_MODE_SCREEN",
            new Object[]{"KEY_DRIVER_PRIVACY_ARGS"});

    public DriverPrivacyModeScreen(String route, Object[] arguments) {
        super(route, arguments);
    }

    /**
     * Type alone decides equality, so instances built with other routes or arguments still match,
     * as the fixed hashCode requires.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof DriverPrivacyModeScreen;
    }

    @Override
    public final int hashCode() {
        return 1089118248;
    }

    @Override
    public final String toString() {
        return "DriverPrivacyModeScreen";
    }
}
