package app.ui.content

/**
 * Click callback that runs [action]; [kind] tells the places that build it apart.
 */
class ClickAction(private val action: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
