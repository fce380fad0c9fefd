/*
 * The array is filled at class load: DRIVER gives branch 1, FLEET_MANAGER 2, UNKNOWN 3, and any
 * other role 0. This numbering differs from the role table in UserRoleMessageTypeMapping, where
 * FLEET_MANAGER is 1.
 */
package app.session;

import com.melbevan.weldevex.lib.model.user.UserRole;

// Maps UserRole ordinals to the branch numbers of a when expression.
public abstract class UserRoleMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[UserRole.values().length];
        // A per-constant try lets a missing constant leave only its slot at 0.
        try {
            mapping[UserRole.DRIVER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserRole.FLEET_MANAGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserRole.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
