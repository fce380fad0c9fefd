package navigation

/** The navigation argument reader under the name some fragments import; see [navargs.NavArgsProvider]. */
typealias NavArgsProvider = navargs.NavArgsProvider
