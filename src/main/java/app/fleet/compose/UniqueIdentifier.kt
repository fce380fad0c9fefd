package app.fleet.compose

/** The value the threshold sheet's save passes on. */
typealias UniqueIdentifier = Int
