package core

import app.location3.AmplitudeLogger

/**
 * Each call builds a new AmplitudeLogger, so INSTANCE shares only the factory.
 */
class SessionFactory : () -> AmplitudeLogger {

    override fun invoke(): AmplitudeLogger {
        return AmplitudeLogger()
    }

    companion object {
        @JvmField
        val INSTANCE = SessionFactory()
    }
}
