package app.profile;

import com.melbevan.weldevex.lib.model.user.UserRole;

/**
 * Maps {@link UserRole} ordinals to switch case indexes.
 */
public abstract class UserRoleSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    // Roles other than FLEET_MANAGER keep index 0 in this table.
    int[] mapping = new int[UserRole.values().length];
    try {
      mapping[UserRole.FLEET_MANAGER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
