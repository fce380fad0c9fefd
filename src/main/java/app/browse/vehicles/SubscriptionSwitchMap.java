/*
 * Fills a lookup array, indexed by SubscriptionType ordinal, that gives FTE case 1 and FT case 2;
 * every other constant stays 0.
 */
package app.browse.vehicles;

import com.melbevan.weldevex.lib.model.subscription.SubscriptionType;

/** Maps subscription type ordinals to switch case indices. */
public abstract class SubscriptionSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[SubscriptionType.values().length];
        // A constant missing from the enum at run time throws NoSuchFieldError here; catching it
        // leaves that slot at 0 instead of failing the static setup.
        try {
            mapping[SubscriptionType.FTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SubscriptionType.FT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
