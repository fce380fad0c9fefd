/*
 * Three permission outcomes: granted, not granted, or still pending.
 */
package app.permissions;

public enum PermissionState {
    GRANTED,
    NOT_GRANTED,
    PENDING
}
