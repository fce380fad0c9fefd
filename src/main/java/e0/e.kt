package e0

/** A fetch answered with the non-success HTTP status [a]. */
class e(@JvmField val a: Int, message: String) : Exception(message)
