/*
 * Builds two int tables, indexed by enum ordinal, that turn AnimationState and AnimationStyle
 * values into fixed case numbers starting at 1. Switches elsewhere can then branch on a number
 * that stays put even if an enum's declaration order changes.
 */
package app.animation.mapping;

import com.melbevan.map.model.AnimationStyle;
import com.here.sdk.animation.AnimationState;

public abstract class AnimationEnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    // Ordinal lookup tables for switches over AnimationState and AnimationStyle.
    static {
        // Constants not listed keep the default 0. Each NoSuchFieldError catch lets one absent
        // constant be skipped while the rest still fill in.
        int[] animationStateMapping = new int[AnimationState.values().length];
        try {
            animationStateMapping[AnimationState.STARTED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            animationStateMapping[AnimationState.CANCELLED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            animationStateMapping[AnimationState.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = animationStateMapping;
        int[] animationStyleMapping = new int[AnimationStyle.values().length];
        try {
            animationStyleMapping[AnimationStyle.FLY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            animationStyleMapping[AnimationStyle.INSTANT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$1 = animationStyleMapping;
    }
}
