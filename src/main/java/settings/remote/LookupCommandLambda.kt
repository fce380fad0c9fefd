/*
 * Wraps one lookup call, which returns a command status response, in a suspend function object
 * that can be invoked later.
 */
package settings.remote

import app.checklist.flow.DriverDataAdapter
import app.remote.RemoteCommandService
import com.melbevan.weldevex.lib.network.response.RemoteCommandStatusResponse
import retrofit2.Response

class LookupCommandLambda(private val serviceHolder: DriverDataAdapter, private val argument: String) : suspend () -> Response<RemoteCommandStatusResponse?> {
    /**
     * Each invocation repeats both the cast and the request, so calling it twice sends two
     * lookups.
     */
    override suspend operator fun invoke() = (serviceHolder.delegate as RemoteCommandService).lookup(argument)
}
