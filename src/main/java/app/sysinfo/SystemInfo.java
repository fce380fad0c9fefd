/*
 * Immutable snapshot of a battery level and three power flags, with value semantics: equals
 * compares all four fields, and hashCode folds each of them in with the multiplier 31.
 * copy$default builds a new instance that mixes values from the caller with values from an
 * existing instance.
 */
package app.sysinfo;

public final class SystemInfo {
    public final boolean batteryFullOrCharging;
    public final int batteryLevel;
    public final boolean onExternalPowerSource;
    public final boolean powerSaveMode;

    /**
     * The no-argument form gives batteryLevel -1 and sets all three flags to false.
     */
    public SystemInfo() {
        this(-1, false, false, false);
    }

    /**
     * The parameters come in a different order from the field declarations: the level is first,
     * then batteryFullOrCharging, powerSaveMode and onExternalPowerSource.
     */
    public SystemInfo(int batteryLevel, boolean batteryFullOrCharging, boolean powerSaveMode, boolean onExternalPowerSource) {
        this.batteryFullOrCharging = batteryFullOrCharging;
        this.batteryLevel = batteryLevel;
        this.powerSaveMode = powerSaveMode;
        this.onExternalPowerSource = onExternalPowerSource;
    }

    // Fields whose bit is set in mask are taken from systemInfo instead of the arguments.
    public static SystemInfo copy$default(SystemInfo systemInfo, boolean batteryFullOrCharging, int batteryLevel, boolean powerSaveMode, boolean onExternalPowerSource, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps systemInfo's batteryFullOrCharging and
        // powerSaveMode and takes batteryLevel and onExternalPowerSource from the arguments; mask
        // 0 uses only the arguments, and mask 15 gives a copy equal to systemInfo.
        if ((mask & 1) != 0) {
            batteryFullOrCharging = systemInfo.batteryFullOrCharging;
        }
        if ((mask & 2) != 0) {
            batteryLevel = systemInfo.batteryLevel;
        }
        if ((mask & 4) != 0) {
            powerSaveMode = systemInfo.powerSaveMode;
        }
        if ((mask & 8) != 0) {
            onExternalPowerSource = systemInfo.onExternalPowerSource;
        }
        // copy$default takes the flag before the level, so the arguments are reordered here to fit
        // the constructor.
        return new SystemInfo(batteryLevel, batteryFullOrCharging, powerSaveMode, onExternalPowerSource);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemInfo)) {
            return false;
        }
        SystemInfo systemInfo = (SystemInfo) obj;
        // Any one field that differs makes the result false; the order of the checks does not
        // change the outcome.
        if (this.batteryFullOrCharging != systemInfo.batteryFullOrCharging || this.batteryLevel != systemInfo.batteryLevel || this.powerSaveMode != systemInfo.powerSaveMode || this.onExternalPowerSource != systemInfo.onExternalPowerSource) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // batteryFullOrCharging counts as 1 or 0 and is multiplied by 31 before batteryLevel is
        // folded in through b.b with 31.
        int result = (this.batteryFullOrCharging ? 1 : 0) * 31;
        result = androidx.compose.animation.b.b(this.batteryLevel, result, 31);
        // Each boolean adds 0 or 1 and the total is multiplied by 31 again; onExternalPowerSource
        // is added last, without a multiply.
        result = (result + (this.powerSaveMode ? 1 : 0)) * 31;
        return result + (this.onExternalPowerSource ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "SystemInfo(batteryFullOrCharging=" + this.batteryFullOrCharging + ", batteryLevel=" + this.batteryLevel
                + ", powerSaveMode=" + this.powerSaveMode + ", onExternalPowerSource=" + this.onExternalPowerSource + ")";
    }
}
