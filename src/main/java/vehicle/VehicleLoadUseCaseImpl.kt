package vehicle

import javax.inject.Inject

/** The [VehicleLoadUseCase] the main view model is given; the main screen calls nothing on it. */
class VehicleLoadUseCaseImpl @Inject constructor() : VehicleLoadUseCase
