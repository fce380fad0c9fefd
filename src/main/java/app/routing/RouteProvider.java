/*
 * Exposes the route, typed as PrivacySettings, through its one getter.
 */
package app.routing;

import app.core.PrivacySettings;

public interface RouteProvider {
    PrivacySettings getRoute();
}
