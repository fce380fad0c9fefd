/*
 * Singleton screen passing the route "FLEET_MANAGER_ISSUE_DETAILS_SCREEN" and a one-element
 * argument array holding "FLEET_MANAGER_ISSUE_DETAILS_SCREEN_ARGS" to SdkConfiguration.
 */
package app.navigation5;

import analytics.setup.SdkConfiguration;

public final class FleetManagerIssueDetailsScreen extends SdkConfiguration {
    public static final FleetManagerIssueDetailsScreen INSTANCE = new FleetManagerIssueDetailsScreen("FLEET_MANAGER_ISSUE_DETAILS_SCREEN",
            new Object[]{"FLEET_MANAGER_ISSUE_DETAILS_SCREEN_ARGS"});

    public FleetManagerIssueDetailsScreen(String route, Object[] arguments) {
        super(route, arguments);
    }

    /**
     * Equality depends on type alone, ignoring the route and the argument array, so every instance
     * shares the fixed hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof FleetManagerIssueDetailsScreen;
    }

    @Override
    public final int hashCode() {
        return 1668162011;
    }

    @Override
    public final String toString() {
        return "FleetManagerIssueDetailsScreen";
    }
}
