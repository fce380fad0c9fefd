/*
 * Two no-argument click callbacks that any implementer must provide.
 */
package app.vehicle.actions;

public interface QuickActionsListener {
    void onClimateClicked();

    void onLockUnlockClicked();
}
