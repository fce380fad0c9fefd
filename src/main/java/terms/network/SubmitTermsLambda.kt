package terms.network

import app.telemetry.bridge.Logger2
import com.melbevan.weldevex.lib.network.post.TermsConditionsPost
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The consent request of the terms screen, in the form safeApiCall runs. The provider must be a
 * Logger2 holding the terms API (see submitTerms); the continuation is not used.
 */
class SubmitTermsLambda(
    private val provider: Any?,
    private val post: TermsConditionsPost,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Response<Unit?> {
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(): Response<Unit?> =
        submitTerms(provider as Logger2, post) as Response<Unit?>
}
