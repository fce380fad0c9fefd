package networkstate

import javax.inject.Inject

/** Takes a view model's network state. */
interface NetworkStateHandler

class NetworkStateHandlerImpl @Inject constructor() : NetworkStateHandler
