package coil.util

/** The experiments clients' logger; with [a] false it leaves out debug messages. */
class k_2(@JvmField val a: Boolean)
