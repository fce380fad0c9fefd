package vehicle.details.compose

/**
 * A tap on the vehicle details screen that the screen passes back to its caller.
 */
sealed interface VehicleDetailsEvent {

    /**
     * The link that explains vehicle telematics was tapped.
     */
    object LearnMoreClick : VehicleDetailsEvent
}
