package app.sysinfo;

import com.datadog.android.api.context.DeviceType;

/**
 * Read-only vehicle fields; all of them return String except getFuelStatus, which returns
 * Datadog's DeviceType.
 */
public interface VehicleInfoSource {
    String getColor();

    DeviceType getFuelStatus();

    String getMake();

    String getModelName();

    String getNickname();

    String getOdometerUnit();

    String getRegion();

    String getSerialNumber();

    String getVehicleId();
}
