package app.remote.switchmaps

data class DoorsAjarFailure(val doorsAjar: List<*>) : RemoteFailureReason() {
    /**
     * Logs show "DoorsAjar" rather than the class name.
     */
    override fun toString(): String = "DoorsAjar(doorsAjar=$doorsAjar)"
}
