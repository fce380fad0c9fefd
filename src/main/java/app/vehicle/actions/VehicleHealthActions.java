/*
 * Three click callbacks: two take one health model object each, the third a raw, untyped List.
 */
package app.vehicle.actions;

import com.melbevan.weldevex.lib.model.vehiclehealth.JalreRel;
import com.melbevan.weldevex.lib.model.vehiclehealth.MimeDex;

import java.util.List;

public interface VehicleHealthActions {
    void onJalreRelClicked(JalreRel jalreRel);

    void onMimeDexClicked(MimeDex mimeDex);

    void onPelsaVoClicked(List data);
}
