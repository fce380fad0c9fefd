package com.bumptech.glide.manager

import core.NetworkListener

/**
 * Hands a connectivity change of [a] on to its target, the image library's connectivity listener;
 * [b] tells whether the network is available.
 */
class o_2(@JvmField val a: NetworkListener, @JvmField val b: Boolean) : Runnable {
    override fun run() {
        (a.target as ConnectivityMonitor.ConnectivityListener).onConnectivityChanged(b)
    }
}
