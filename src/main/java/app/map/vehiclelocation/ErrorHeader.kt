package app.map.vehiclelocation

/**
 * Zero-argument action passed to the vehicle map error content, for example its log-out action.
 */
typealias ErrorHeader = () -> Unit
