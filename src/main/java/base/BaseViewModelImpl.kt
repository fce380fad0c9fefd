package base

/** The delegate a view model passes its [BaseViewModel] calls to. */
open class BaseViewModelImpl : BaseViewModel {

    private val listeners = mutableListOf<() -> Unit>()

    /** Whether the screen's work is loading. */
    var isLoading = false
        private set

    override fun start() {
        listeners.toList().forEach { it() }
    }

    override fun resetState() {
        isLoading = false
    }

    override fun addListener(listener: () -> Unit) {
        listeners += listener
    }

    override fun startLoading() {
        isLoading = true
    }
}
