/*
 * Final class with no fields or methods.
 */
package app.remote2;

public final class RemoteCommandHolder {
}
