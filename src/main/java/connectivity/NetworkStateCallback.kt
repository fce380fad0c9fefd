package connectivity

/** The network callback that the analytics network listener registers (mode 0). */
typealias NetworkStateCallback = core.NetworkListener
