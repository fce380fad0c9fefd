package app.calmelio

/**
 * The charging screen was closed. Callers write it both as `CloseEvent` and as `CloseEvent()`;
 * both give this one object.
 */
internal object CloseEvent : ViewEvent() {
    operator fun invoke(): CloseEvent = this

    override fun toString(): String = "Close"
}
