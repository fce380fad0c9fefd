package navargs

import javax.inject.Inject

/**
 * Injected into the fragments that read their navigation arguments from the fragment bundle.
 */
class NavArgsProvider @Inject constructor() {
    /** The arguments that [read] takes from the fragment bundle. */
    fun <T> navArgs(read: () -> T): T = read()
}
