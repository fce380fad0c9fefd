/*
 * Table built at class load that gives MESSAGE_CARD_ITEM 1, MESSAGE_DETAILS_DESCRIPTION 2 and
 * MESSAGE_DETAILS_FOOTER 3. Any other slot stays 0, as does the slot of a constant missing at
 * runtime, because each NoSuchFieldError is caught.
 */
package app.evtalia;

// Maps MessageCardPart ordinals to switch branch numbers.
public abstract class MessageCardPartMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[MessageCardPart.values().length];
        try {
            mapping[MessageCardPart.MESSAGE_CARD_ITEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageCardPart.MESSAGE_DETAILS_DESCRIPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MessageCardPart.MESSAGE_DETAILS_FOOTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
