package app.features

/**
 * Told of a change of progress by id.
 */
interface FeatureComponent {

    fun onProgressChanged(id: Int)
}
