package analytics

import com.amplitude.android.TrackingOptions

/**
 * The Amplitude SDK's tracking options: the device and location fields the client leaves out of
 * the events it sends.
 */
typealias DialogMessage = TrackingOptions

/** Leaves [field], one of the SDK's tracking option names ("city", "ip_address"...), out of the events. */
fun DialogMessage.add(field: String) {
    disabledFields.add(field)
}
