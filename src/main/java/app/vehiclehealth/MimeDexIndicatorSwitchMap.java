/*
 * Maps each MimeDexIndicator ordinal to a switch index: LOW to 1, MEDIUM to 2, HIGH to 3, and any
 * other constant to the default 0.
 */
package app.vehiclehealth;

import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDexIndicator;

/**
 * Maps {@link MimeDexIndicator} ordinals to switch case indexes.
 */
public abstract class MimeDexIndicatorSwitchMap {
  public static final int[] $EnumSwitchMapping$0;

  static {
    int[] mapping = new int[MimeDexIndicator.values().length];
    // Each guard lets a constant missing at runtime leave its slot at 0 instead of failing class
    // initialisation.
    try {
      mapping[MimeDexIndicator.LOW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[MimeDexIndicator.MEDIUM.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[MimeDexIndicator.HIGH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $EnumSwitchMapping$0 = mapping;
  }
}
