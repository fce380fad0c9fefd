package provider

/** A source of one instance on each get(), under the name this package uses; see [javax.inject.Provider]. */
typealias InstanceProvider<T> = javax.inject.Provider<T>
