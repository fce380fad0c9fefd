package app.resource

/** The string resource reader under the name this package uses; see [resources.ResourceProvider]. */
typealias ResourceProvider = resources.ResourceProvider
