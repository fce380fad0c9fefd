/*
 * Builds a fixed list of six sample vehicles at class load, each made the same way: a
 * VehicleRangeData, wrapped in a UiState.Content whose second argument is null, then passed as the
 * last argument of an ElectricVehicleData. The samples vary the range inputs, mixing battery-only,
 * fuel-only and both, plus two whose text is a failure message, so one list can exercise several
 * display cases.
 */
package app.preview;

import com.melbevan.weldevex.feature.fleet.manager.battery.status.model.ElectricVehicleData;
import com.melbevan.weldevex.lib.core.model.UiState;
import com.melbevan.weldevex.lib.model.errorstate.ErrorState;

import java.util.List;

import app.lights.VehicleRangeData;
import app.resources.Drawables;
import kotlin.collections.CollectionsKt;

public abstract class PreviewVehicleData {

    public static final List<ElectricVehicleData> vehicles;

    static {
        ElectricVehicleData[] vehicleArray = new ElectricVehicleData[6];
        Integer firstBatteryIcon = Drawables.ic_battery_20;
        // The second argument is true only in the two samples whose first string is a failure
        // message, this one and the fourth.
        VehicleRangeData firstRange = new VehicleRangeData("Could not fetch range", true, firstBatteryIcon, null, "16%", null, false, null, true, false);
        UiState.Content<VehicleRangeData, ErrorState> firstContent = new UiState.Content<>(firstRange, null);
        // Only the name, model and range content differ between samples; the remaining five
        // strings are the same in all six.
        ElectricVehicleData firstVehicle = new ElectricVehicleData("Alex's Van", "F-150 2021", "UUID", "VIN", "2023", "HELLO", "", firstContent);
        Integer secondBatteryIcon = Drawables.ic_battery_20;
        VehicleRangeData secondRange = new VehicleRangeData("23 miles", false, secondBatteryIcon, null, "20%", null, false, null, true, false);
        UiState.Content<VehicleRangeData, ErrorState> secondContent = new UiState.Content<>(secondRange, null);
        ElectricVehicleData secondVehicle = new ElectricVehicleData("1FT8W3DT0LEC17031", "Transit 2023", "UUID", "VIN", "2023", "HELLO", "", secondContent);
        Integer thirdBatteryIcon = Drawables.ic_battery_80;
        VehicleRangeData thirdRange = new VehicleRangeData("175 miles", false, thirdBatteryIcon, null, "86%", null, true, null, true, false);
        UiState.Content<VehicleRangeData, ErrorState> thirdContent = new UiState.Content<>(thirdRange, null);
        ElectricVehicleData thirdVehicle = new ElectricVehicleData("Alex's Van", "Transit 2023", "UUID", "VIN", "2023", "HELLO", "", thirdContent);
        Integer fourthBatteryIcon = Drawables.ic_battery;
        // Unlike the first sample, this one passes null for the percentage string and uses the
        // plain battery icon.
        VehicleRangeData fourthRange = new VehicleRangeData("Could not fetch data", true, fourthBatteryIcon, null, null, null, true, null, true, false);
        UiState.Content<VehicleRangeData, ErrorState> fourthContent = new UiState.Content<>(fourthRange, null);
        ElectricVehicleData fourthVehicle = new ElectricVehicleData("Alex's Van", "F-150 2021", "UUID", "VIN", "2023", "HELLO", "", fourthContent);
        Integer fifthFuelIcon = Drawables.ic_fuel;
        // The only values set are a percentage string in the sixth position and the fuel icon in
        // the eighth, and this is the only sample whose ninth argument is false.
        VehicleRangeData fifthRange = new VehicleRangeData(null, false, null, null, null, "16%", true, fifthFuelIcon, false, false);
        UiState.Content<VehicleRangeData, ErrorState> fifthContent = new UiState.Content<>(fifthRange, null);
        ElectricVehicleData fifthVehicle = new ElectricVehicleData("Alex's Van", "ICE_BABE", "UUID", "VIN", "2023", "HELLO", "", fifthContent);
        Integer batteryIcon20 = Drawables.ic_battery_20;
        Integer fuelIcon = Drawables.ic_fuel;
        // The only sample setting both battery and fuel values, and the only one whose last flag
        // is true.
        VehicleRangeData sixthRange = new VehicleRangeData(null, false, batteryIcon20, null, "20%", "16%", false, fuelIcon, true, true);
        UiState.Content<VehicleRangeData, ErrorState> sixthContent = new UiState.Content<>(sixthRange, null);
        ElectricVehicleData sixthVehicle = new ElectricVehicleData("1FT8W3DT0LEC17031", "PLugInHybrid", "UUID", "VIN", "2023", "HELLO", "", sixthContent);
        vehicleArray[0] = firstVehicle;
        vehicleArray[1] = secondVehicle;
        vehicleArray[2] = thirdVehicle;
        vehicleArray[3] = fourthVehicle;
        vehicleArray[4] = fifthVehicle;
        vehicleArray[5] = sixthVehicle;
        // List order follows the array indices, so the first sample built is element 0.
        vehicles = CollectionsKt.listOf(vehicleArray);
    }
}
