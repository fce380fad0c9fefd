package app.notify

/**
 * A stateless collaborator handed to mappers and stores; kind tells which job the instance was
 * built for.
 */
class TimeProvider(val kind: Int)
