package mainui

/** A bottom navigation destination: the start fragment and the navigation graph of its tab. */
data class NavTarget(val fragmentId: Int, val graphId: Int)
