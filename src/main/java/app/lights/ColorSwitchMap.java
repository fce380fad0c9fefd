package app.lights;

/**
 * Maps each JalreRelIndicator ordinal, by its colour names, to a switch case number from 1 to 4.
 * Any slot left unassigned stays 0.
 */
public abstract class ColorSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[JalreRelIndicator.values().length];
        try {
            // A NoSuchFieldError for a constant missing at runtime is swallowed, so only that slot
            // stays 0.
            mapping[JalreRelIndicator.GREEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JalreRelIndicator.ORANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JalreRelIndicator.RED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JalreRelIndicator.NEUTRAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
