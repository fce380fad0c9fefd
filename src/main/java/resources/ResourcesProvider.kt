package resources

/** The string resource reader under the name that the main view model imports. */
typealias ResourcesProvider = ResourceProvider
