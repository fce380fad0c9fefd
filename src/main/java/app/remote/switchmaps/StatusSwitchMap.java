/*
 * Builds once an int table indexed by Status ordinal: REQUESTED 1, SUCCESS 2, FAILURE 3, EXPIRED
 * 4.
 */
package app.remote.switchmaps;

import com.melbevan.weldevex.lib.network.response.Status;

// Ordinal-to-branch table for when-expressions over Status.
public abstract class StatusSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The table is sized from values(), so every ordinal is a valid index; any constant not
        // listed keeps the default 0.
        int[] statuses = new int[Status.values().length];
        try {
            statuses[Status.REQUESTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statuses[Status.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statuses[Status.FAILURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            statuses[Status.EXPIRED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = statuses;
    }
}
