package vehicle

import androidx.lifecycle.LiveData

/** The vehicle the screen shows. */
interface VehicleSource {
    val vehicleLiveData: LiveData<Any?>
}
