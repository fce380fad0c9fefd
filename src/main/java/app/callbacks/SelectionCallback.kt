package app.callbacks

/** Passes the selected value on to [onSelect]; [kind] tells the places that build it apart. */
class SelectionCallback(private val onSelect: (Any?) -> Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        onSelect(value)
    }
}
