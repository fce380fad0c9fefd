package vehiclestate

/** The shared view model calls under the names the vehicle health view model imports; see [base.BaseViewModel]. */
typealias VehicleStateOwner = base.BaseViewModel

typealias VehicleStateHolder = base.BaseViewModelImpl
