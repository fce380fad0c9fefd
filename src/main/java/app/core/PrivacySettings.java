package app.core;

/**
 * The privacy settings a RouteProvider hands out.
 */
public final class PrivacySettings {
}
