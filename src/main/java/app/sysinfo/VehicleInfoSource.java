package app.sysinfo;

import app.core.VehicleStatus;

/**
 * Getters only; nothing here lets callers change vehicle data.
 */
public interface VehicleInfoSource {
    String getColor();

    VehicleStatus getFuelStatus();

    String getMake();

    String getModelName();

    String getNickname();

    String getOdometerUnit();

    String getRegion();

    String getSerialNumber();

    String getVehicleId();
}
