package app.contact

import android.content.Context

/** Opens the dialer with [phoneNumber] filled in; no call is placed. */
internal fun Context.callContact(phoneNumber: String) {
    ActionDispatchLambda(0, this, phoneNumber).invoke()
}
