package ud

/** The string resource reader under the name this package uses; see [resources.ResourceProvider]. */
typealias StringProvider = resources.ResourceProvider
