package animationutil

/**
 * The remote button data that the press and rotation animations read, under the name those
 * animations use.
 */
typealias FleetManagerActionLambda = NewRemoteButtonUiData

/**
 * The icon turns while the button asks for an animated icon.
 */
val NewRemoteButtonUiData.isRotating: Boolean
    get() = shouldAnimateIcon
