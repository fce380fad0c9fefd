package ntp

import java.io.IOException

/** An NTP server's reply that can't be trusted, with the reason as its message. */
class NtpResponseException(message: String) : IOException(message)
