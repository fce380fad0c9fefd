/*
 * Final checked Exception subtype with no fields, constructors or methods of its own.
 */
package network.result;

public final class SyncFailure extends Exception {
}
