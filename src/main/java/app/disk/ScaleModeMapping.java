/*
 * Fills a table sized to coil's Scale.values() with label 1 at index 0 and label 2 at index 1,
 * each write ignoring a NoSuchFieldError.
 */
package app.disk;

import coil.size.Scale;

// Maps ScaleMode ordinals to switch case labels.
public abstract class ScaleModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[Scale.values().length];
        try {
            Scale fill = Scale.FILL;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Scale fill = Scale.FILL;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
