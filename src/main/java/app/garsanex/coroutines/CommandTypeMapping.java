package app.garsanex.coroutines;

/**
 * Maps [CommandType] ordinals to the branch indices of a `when` over it.
 */
public abstract class CommandTypeMapping {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so every ordinal has a slot; unlisted ordinals stay 0 and match
        // no branch.
        int[] mapping = new int[CommandType.values().length];
        // A constant missing at runtime throws NoSuchFieldError; catching it leaves that slot 0
        // instead of failing class initialisation.
        try {
            mapping[CommandType.LOCK_UNLOCK.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[CommandType.CLIMATE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
