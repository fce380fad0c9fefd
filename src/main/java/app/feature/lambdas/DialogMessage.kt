package app.feature.lambdas

/**
 * Vertical offsets, in pixels, from which the selected vehicle's panel slides in and to which it
 * slides out.
 */
internal object DialogMessage {
    const val SlideInOfContainerPercent = 100
    const val ExitSlidePercentage = 100
}
