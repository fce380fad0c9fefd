package settings.remote

import app.checklist.flow.DriverDataAdapter
import app.remote.RemoteCommandService

class FetchCommandLambda(private val serviceHolder: DriverDataAdapter, private val argument: String) : suspend () -> Any? {
    /**
     * The delegate is cast on each call; a wrong type throws ClassCastException.
     */
    override suspend operator fun invoke() = (serviceHolder.delegate as RemoteCommandService).fetch(argument)
}
