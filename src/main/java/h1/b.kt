package h1

import javax.inject.Provider

/** Holds [e_2], whose value is made or looked up only when it is read. */
class b(@JvmField val e_2: Provider<*>)
