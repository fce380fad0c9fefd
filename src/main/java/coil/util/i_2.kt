package coil.util

import size.Size

/** Whether the image loader may decode into hardware bitmaps. */
interface i_2 {

    /** Whether a hardware bitmap of [size] may be requested on the main thread. */
    fun a(size: Size): Boolean

    /** Whether a hardware bitmap may be decoded on a worker thread now. */
    fun c(): Boolean
}
