/*
 * Builds, once at class load, a table indexed by ApiErrorCode ordinal that numbers nine
 * checklist-related codes 1 to 9 in the order assigned below, from MISSING_TEMPLATE as 1 to
 * DRIVER_NOT_ASSIGNED_TO_ANY_VEHICLE as 9.
 */
package checklist4;

import com.melbevan.weldevex.lib.model.errorstate.ApiErrorCode;

// Maps ApiErrorCode ordinals to the branch indices of a when-expression.
public abstract class ChecklistErrorSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() so every ordinal has a slot; codes not assigned below keep the
        // default 0, distinct from every index 1 to 9.
        int[] mapping = new int[ApiErrorCode.values().length];
        // A NoSuchFieldError, raised when an enum constant is missing at run time, is swallowed
        // here and in each block below, leaving that slot at 0 while the rest still fill.
        try {
            mapping[ApiErrorCode.MISSING_TEMPLATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.MISSING_QUESTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.MISSING_ISSUE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.MISSING_ANSWERS.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.INVALID_TIMEZONE_OFFSET.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.ANSWER_TYPE_MISMATCH.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.CHECKLIST_ALREADY_SAVED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_THIS_VEHICLE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[ApiErrorCode.DRIVER_NOT_ASSIGNED_TO_ANY_VEHICLE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        // The table is published to the static field only after all nine assignments have been
        // attempted.
        $EnumSwitchMapping$0 = mapping;
    }
}
