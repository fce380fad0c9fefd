package helpers

import javax.inject.Inject

/** The binding helper a data-bound screen is handed; the export screen calls none of its members yet. */
class BindingHelper @Inject constructor()
