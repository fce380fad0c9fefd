package strings

/** The string reader that view models take; the same type as resources.ResourceProvider. */
typealias StringProvider = resources.ResourceProvider
