package l0

import com.bumptech.glide.load.engine.Resource

/**
 * A cached resource [c] under [key], with whether it may go to the memory cache ([a]) and whether
 * it may be recycled; [listener] is told when it is released.
 */
class y_2(
    @JvmField val c: Resource<*>,
    @JvmField val a: Boolean,
    @JvmField val isRecyclable: Boolean,
    @JvmField val key: j0.f,
    @JvmField val listener: x_2,
)
