package imageload

/**
 * The image request of a view target: started again when its view is attached to the window again,
 * and disposed when the view is detached.
 */
internal interface ViewTargetRequestDelegate {
    fun restart()

    fun dispose()
}
