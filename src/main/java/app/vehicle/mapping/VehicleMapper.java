/*
 * Converts a nullable Vehicle into a VehicleDetailsEntity, copying five of its values and filling
 * the remaining constructor slots with constants.
 */
package app.vehicle.mapping;

import com.melbevan.weldevex.lib.model.vehicle.Vehicle;

import app.model.entities.VehicleDetailsEntity;

public final class VehicleMapper {

    // Missing vehicle or missing values become empty strings.
    public VehicleDetailsEntity fromVehicle(Vehicle vehicle) {
        String id = vehicle != null ? vehicle.getId() : null;
        if (id == null) {
            id = "";
        }
        String vin = vehicle != null ? vehicle.getVin() : null;
        if (vin == null) {
            vin = "";
        }
        String name = vehicle != null ? vehicle.getName() : null;
        if (name == null) {
            name = "";
        }
        String model = vehicle != null ? vehicle.getModel() : null;
        if (model == null) {
            model = "";
        }
        String year;
        if (vehicle != null) {
            year = vehicle.getYear();
        } else {
            year = null;
        }
        // The second slot and the last three are always "", with false and 0 in between. A null
        // vehicle therefore yields an entity whose strings are all empty.
        return new VehicleDetailsEntity(id, "", vin, name, model, year == null ? "" : year, false, 0, "", "", "");
    }
}
