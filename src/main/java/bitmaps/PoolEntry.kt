package bitmaps

/** The pool's record of where a bitmap put into it belongs. */
interface PoolEntry
