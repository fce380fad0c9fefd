package connectivity

/** The delegate a view model passes its [Connectivity] calls to. */
open class ConnectivityImpl : Connectivity
