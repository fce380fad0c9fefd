package arguments

/** The navigation arguments reader under the name the issue category view model imports. */
typealias NavArgs = navargs.NavArgsProvider
