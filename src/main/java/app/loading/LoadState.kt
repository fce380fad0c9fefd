package app.loading

/** How a load went: whether reading its input failed. */
class LoadState {
    @JvmField
    var ioFailed: Boolean = false
}
