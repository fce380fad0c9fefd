package refresh

import javax.inject.Inject

/** The refresh calls a view model hands to a delegate. */
interface RefreshDelegate

/** The injected [RefreshDelegate]. */
class RefreshDelegateImpl @Inject constructor() : RefreshDelegate
