/*
 * Extends HiltEntryPoint and declares no members of its own.
 */
package viewmodel.hilt;

public interface ActivityEntryPoint extends HiltEntryPoint {
}
