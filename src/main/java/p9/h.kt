package p9

/** The file writer that the event writers are given. */
interface h : O0.f
