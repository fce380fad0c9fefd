/*
 * Abstract IOException subtype with no members of its own, extended by OfflineException.
 */
package network;

import java.io.IOException;

public abstract class NetworkException extends IOException {
}
