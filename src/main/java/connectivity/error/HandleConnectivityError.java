/*
 * Stateless UiAction singleton whose equality is by type, so any instance equals INSTANCE, with a
 * constant hash code and its class name as text.
 */
package connectivity.error;

public final class HandleConnectivityError extends ConnectivityErrorBase {
    public static final HandleConnectivityError INSTANCE = new HandleConnectivityError();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof HandleConnectivityError;
        }
    }

    @Override
    public final int hashCode() {
        return -24831983;
    }

    @Override
    public final String toString() {
        return "HandleConnectivityError";
    }
}
