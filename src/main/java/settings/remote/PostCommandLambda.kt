/*
 * Packages a post request on the remote command service as a suspend function object, so the call
 * can be deferred or repeated.
 */
package settings.remote

import app.checklist.flow.DriverDataAdapter
import app.remote.RemoteCommandService
import com.melbevan.weldevex.lib.network.response.RemoteCommandResponse
import com.melbevan.weldevex.lib.network.post.RemoteCommandPost
import retrofit2.Response

class PostCommandLambda(private val serviceHolder: DriverDataAdapter, private val argument: String) : suspend () -> Response<RemoteCommandResponse?> {
    /**
     * The stored string is wrapped in a freshly constructed RemoteCommandPost on every invoke.
     */
    override suspend operator fun invoke() = (serviceHolder.delegate as RemoteCommandService).post(RemoteCommandPost(argument))
}
