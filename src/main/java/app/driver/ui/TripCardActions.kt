package app.driver.ui

/** Taps on the empty trip card: it stands in for a trip, so neither tap does anything. */
internal object TripCardActions {
    val ON_START: () -> Unit = {}
    val ON_CLICK: () -> Unit = {}
}
