package dj

/** Sent once the oil life data has been shown. */
object MimeDexLoaded
