/*
 * Regions a configuration can target; Defaults picks US.
 */
package app.config2;

public enum Region {
    US,
    EU;

    Region() {
    }
}
