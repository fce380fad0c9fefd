package app.batterylevel.resources;

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.BatteryLevelStatusItem;

/**
 * Icons of the battery level rows: under the threshold, over it, and no data. Each is the icon
 * its BatteryLevelStatusItem row shows.
 */
public abstract class BatteryLevelStrings {
    public static int battery_below_threshold = BatteryLevelStatusItem.UnderThreshold.INSTANCE.getIconRes();
    public static int battery_above_threshold = BatteryLevelStatusItem.OverThreshold.INSTANCE.getIconRes();
    public static int battery_no_data = BatteryLevelStatusItem.NoConnectivity.INSTANCE.getIconRes();
}
