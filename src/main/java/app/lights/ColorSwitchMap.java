package app.lights;

/**
 * Maps each StatusColor ordinal to a switch case number from 1 to 4. Any slot left unassigned
 * stays 0.
 */
public abstract class ColorSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[StatusColor.values().length];
        try {
            // A NoSuchFieldError for a constant missing at runtime is swallowed, so only that slot
            // stays 0.
            mapping[StatusColor.GREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StatusColor.ORANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StatusColor.RED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[StatusColor.NEUTRAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
