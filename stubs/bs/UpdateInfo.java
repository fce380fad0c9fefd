// Plain stand-in for part of the in-app update service (a store service that no registry serves):
// what a check for a newer version of the app reports.
package bs;

/** The outcome of an update check. */
public final class UpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;

    public final int availability;

    public UpdateInfo(int availability) {
        this.availability = availability;
    }
}
