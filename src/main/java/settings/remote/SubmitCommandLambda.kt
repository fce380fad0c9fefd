package settings.remote

import app.checklist.flow.DriverDataAdapter
import app.remote.RemoteCommandService
import com.melbevan.weldevex.lib.network.post.RemoteCommandPost

class SubmitCommandLambda(private val serviceHolder: DriverDataAdapter, private val argument: String) : suspend () -> Any? {
    /**
     * Casts the delegate per call (ClassCastException if wrong type) and wraps argument in
     * RemoteCommandPost.
     */
    override suspend operator fun invoke() = (serviceHolder.delegate as RemoteCommandService).submit(RemoteCommandPost(argument))
}
