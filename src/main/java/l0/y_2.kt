package l0

import com.bumptech.glide.load.engine.Resource

/**
 * The cached [resource] under [key], with whether it may go to the memory cache and whether it may
 * be recycled; [listener] is told when it is released.
 */
class y_2(
    @JvmField val resource: Resource<*>,
    @JvmField val isMemoryCacheable: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: j0.f,
    @JvmField val listener: x_2,
)
