package app.ixnerix

internal object NoOpUrlListener : (String) -> Unit {
    /**
     * Default for onResourceLoaded; every loaded resource URL is ignored.
     */
    override fun invoke(url: String) {
    }
}
