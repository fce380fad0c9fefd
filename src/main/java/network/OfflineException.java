/*
 * Final NetworkException that offers one shared instance, INSTANCE, created at class load.
 */
package network;

public final class OfflineException extends NetworkException {

    public static final OfflineException INSTANCE = new OfflineException();
}
