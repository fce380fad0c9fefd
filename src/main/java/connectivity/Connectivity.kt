package connectivity

/** The connectivity calls a view model hands to its delegate. */
interface Connectivity
