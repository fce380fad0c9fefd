package app.disk;

import scale.ScaleMode;

// Maps ScaleMode ordinals to switch case labels.
public abstract class ScaleModeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ScaleMode.values().length];
        // Ordinal 0 gets label 1 and ordinal 1 gets label 2; other ordinals stay 0.
        try {
            ScaleMode fill = ScaleMode.FILL;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ScaleMode fill = ScaleMode.FILL;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
