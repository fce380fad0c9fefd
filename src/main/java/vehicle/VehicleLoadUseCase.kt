package vehicle

/** Loads the user's vehicles, injected into the main view model. */
interface VehicleLoadUseCase
