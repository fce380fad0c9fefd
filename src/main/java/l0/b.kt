package l0

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/**
 * A weak reference to an active resource under the key [a]. [b] tells whether the resource may go
 * to the memory cache; only then [c] keeps the underlying resource, so it can be released once the
 * active resource is no longer reachable.
 */
class b(
    @JvmField val a: j0.f,
    resource: y_2,
    queue: ReferenceQueue<Any>,
) : WeakReference<y_2>(resource, queue) {

    @JvmField
    val b: Boolean = resource.isMemoryCacheable

    @JvmField
    var c: com.bumptech.glide.load.engine.Resource<*>? = if (resource.isMemoryCacheable) resource.resource else null
}
