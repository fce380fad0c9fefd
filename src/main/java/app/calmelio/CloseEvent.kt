package app.calmelio

/**
 * The share sheet took the charging report (`CloseEvent`). The fleet chargers' title bar writes
 * `CloseEvent()`, a new event each time: its back, which leaves the screen as the driver's
 * [NavigateEvent] does.
 */
internal object CloseEvent : ViewEvent() {
    operator fun invoke(): ViewEvent = NavigateEvent()

    override fun toString(): String = "Close"
}
