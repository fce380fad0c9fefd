package app.registry

/**
 * The registered components, one list for each kind. Holders copy these lists, so the registry's
 * own lists are never changed through them.
 */
class ComponentRegistry(
    @JvmField val pairList: List<Any?>,
    @JvmField val filterList: List<Any?>,
    @JvmField val mappings: List<Any?>,
    @JvmField val entries: List<Any?>,
    @JvmField val fontExtension: List<Any?>
)
