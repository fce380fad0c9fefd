package app.checklist.flow

/**
 * Holds the service or use case that the suspend calls around it cast and invoke, set at
 * construction or later through delegate. kind tells which job the instance was built for; the
 * registry's instance fills entries, which keeps insertion order.
 */
class DriverDataAdapter(val kind: Int) {
    var delegate: Any? = null

    @JvmField
    val entries: MutableMap<Any?, Any?> = LinkedHashMap()

    constructor() : this(0)

    constructor(delegate: Any?) : this(0) {
        this.delegate = delegate
    }
}
