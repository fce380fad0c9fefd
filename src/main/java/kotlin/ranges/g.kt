package kotlin.ranges

/** The frame rates, in frames per second, that the frame vitals accept: 1 to 240. */
fun g(): ClosedFloatingPointRange<Double> = 1.0..240.0
