package app.ui.cards

object NoOpIntCallback : (Int) -> Unit {

    override fun invoke(p1: Int) {
        // No-op callback for int selection
    }
}
