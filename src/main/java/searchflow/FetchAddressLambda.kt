/*
 * Wraps one call to fetchAddress as a suspending function object. It holds the fetcher, the fixed
 * arguments and three Ref holders, and invoke passes the holders' current elements with config,
 * token and context.
 */
package searchflow

import core.ComponentRegistry
import core.FetchContext
import imageload.ImageRequest
import imageload.RequestContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import page.Page

class FetchAddressLambda(
    val fetcher: BackNavigation,
    val pageRef: Ref.ObjectRef<Page>,
    val paramsRef: Ref.ObjectRef<ComponentRegistry>,
    val config: ImageRequest,
    val token: Any?,
    val stateRef: Ref.ObjectRef<RequestContext>,
    val context: FetchContext
) {

    // The shared references are read when this runs, not when it is created.
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        // Returns whatever fetchAddress returns, without wrapping it.
        return fetcher.fetchAddress(
            pageRef.element,
            paramsRef.element,
            config,
            token,
            stateRef.element,
            context
        )
    }
}
