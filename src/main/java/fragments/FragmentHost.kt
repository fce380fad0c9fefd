package fragments

/**
 * What holds the fragments of a fragment manager.
 */
interface FragmentHost
