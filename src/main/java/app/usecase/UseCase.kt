package app.usecase

/** Holds the repository or use case whose calls a caller makes through delegate. */
class UseCase<T>(@JvmField val delegate: T)
