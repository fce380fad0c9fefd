package l0

/** Told when an active resource is released. */
interface x_2 {

    /** The resource [resource] under [key] is no longer in use. */
    fun e(key: j0.f, resource: y_2)
}
