package connectivity.error

/**
 * Splash event sent once the splash animation has played to its end.
 */
data object FleetManagerActionLambda : ConnectivityErrorBase()
