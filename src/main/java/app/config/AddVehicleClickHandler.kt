package app.config

/**
 * Two click-style actions in one class: built with a [ConfigurationBuilder] it turns on the
 * tracking of RUM events while the app is in the background; built with an onboarding flag and
 * a callback it runs the callback when "add another vehicle" is clicked during onboarding.
 */
class AddVehicleClickHandler private constructor(
    private val builder: ConfigurationBuilder?,
    private val isOnboarding: Boolean,
    private val onAddVehicleClicked: (() -> Unit)?
) : () -> Unit {

    constructor(builder: ConfigurationBuilder) : this(builder, false, null)

    constructor(isOnboarding: Boolean, onAddVehicleClicked: () -> Unit) :
        this(null, isOnboarding, onAddVehicleClicked)

    override fun invoke() {
        if (builder != null) {
            builder.rumConfig = builder.rumConfig?.copy(backgroundEventTracking = true)
        } else if (isOnboarding) {
            onAddVehicleClicked?.invoke()
        }
    }
}
