/*
 * Singleton screen passing the route "FILTER_VEHICLES_SCREEN" and a one-element argument array
 * holding "KEY_FILTER_VEHICLES_ARGS" to SdkConfiguration.
 */
package app.navigation5;

import analytics.setup.SdkConfiguration;

public final class MiteNexScreen extends SdkConfiguration {
    public static final MiteNexScreen INSTANCE = new MiteNexScreen("FILTER_VEHICLES_SCREEN",
            new Object[]{"KEY_FILTER_VEHICLES_ARGS"});

    public MiteNexScreen(String route, Object[] arguments) {
        super(route, arguments);
    }

    /**
     * Any MiteNexScreen matches this one regardless of route or arguments, as the fixed hashCode
     * requires.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof MiteNexScreen;
    }

    @Override
    public final int hashCode() {
        return -18309006;
    }

    @Override
    public final String toString() {
        return "MiteNexScreen";
    }
}
