package app.sysinfo;

/**
 * Five battery states; UNKNOWN is declared first, so its ordinal is 0.
 */
public enum BatteryState {
    UNKNOWN,
    CHARGING,
    DISCHARGING,
    NOT_CHARGING,
    FULL
}
