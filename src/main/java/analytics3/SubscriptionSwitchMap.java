/*
 * Builds a lookup table from SubscriptionType ordinals to small case numbers (FTE to 1, FT to 2)
 * so code can switch on them; every other constant maps to 0.
 */
package analytics3;

import com.melbevan.weldevex.lib.model.subscription.SubscriptionType;

public abstract class SubscriptionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SubscriptionType.values().length];
        // If a constant is missing at run time, the NoSuchFieldError is swallowed and its slot
        // simply stays 0.
        try {
            mapping[SubscriptionType.FTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubscriptionType.FT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
