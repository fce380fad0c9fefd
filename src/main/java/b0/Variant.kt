package b0

/** One variant of an experiment flag; the empty variant has neither value nor payload. */
class Variant(@JvmField val value: String? = null, @JvmField val payload: Any? = null)
