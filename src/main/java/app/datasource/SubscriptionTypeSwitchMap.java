/*
 * Maps subscription type ordinals to switch case numbers: FT to 1, FTE to 2, every other constant
 * to 0. Each assignment sits in its own try, so a constant missing at run time leaves its slot 0
 * instead of breaking class setup.
 */
package app.datasource;

import com.melbevan.weldevex.lib.model.subscription.SubscriptionType;

public abstract class SubscriptionTypeSwitchMap {
    public static final int[] $SwitchMap$com$ford$weldevex$lib$model$subscription$SubscriptionType = new int[SubscriptionType.values().length];

    static {
        try {
            $SwitchMap$com$ford$weldevex$lib$model$subscription$SubscriptionType[SubscriptionType.FT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$ford$weldevex$lib$model$subscription$SubscriptionType[SubscriptionType.FTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
