package animationutil

/**
 * The look of the climate start/stop button.
 */
enum class ClimateButtonStyle(val dimens: ButtonDimens) {
    DEFAULT(ClimateButtonDimens)
}
