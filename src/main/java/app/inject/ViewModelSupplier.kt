package app.inject

/**
 * Builds a view model on each call to [get]; the view model factory looks these up by the view
 * model's class name.
 */
interface ViewModelSupplier {
    fun get(): Any
}
