package core

import app.location3.AmplitudeLogger

/**
 * Each call hands back the one AmplitudeLogger object.
 */
class SessionFactory : () -> AmplitudeLogger {

    override fun invoke(): AmplitudeLogger {
        return AmplitudeLogger
    }

    companion object {
        @JvmField
        val INSTANCE = SessionFactory()
    }
}
