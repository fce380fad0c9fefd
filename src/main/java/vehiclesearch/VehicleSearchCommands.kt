package vehiclesearch

/** The vehicle search's back command, under the name its view model imports. */
typealias NavigateBack = navigation.action.NavigateBack

/** The vehicle search's login command, under the name its view model imports. */
typealias NavigateToLogin = navigation.action.NavigateToLogin
