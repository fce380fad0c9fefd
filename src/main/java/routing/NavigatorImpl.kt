package routing

import javax.inject.Inject

/** The existing-issues screen's navigator. */
open class NavigatorImpl @Inject constructor() : Navigator
