package vehicle

import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

class VehicleSourceImpl @Inject constructor() : VehicleSource {
    override val vehicleLiveData: MutableLiveData<Any?> = MutableLiveData()
}
