package resources

/** The string resource reader under the name the logbook view models import. */
typealias StringProvider = ResourceProvider
