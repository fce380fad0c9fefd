/*
 * Data class pairing a support email with a phone number.
 */
package app.support

data class SupportInfo(
    val email: String,
    val phoneNumber: String,
)
