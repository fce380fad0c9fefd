package issues.ui

/** The navigation event of the existing issues list under the name some of its users give it. */
typealias NavigateEvent = Navigate
