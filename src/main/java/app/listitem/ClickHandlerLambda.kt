package app.listitem

/**
 * Click handler that invokes [ListItemStandardData.actionIconOnClick] if set, otherwise [ListItemStandardData.onClick].
 *
 * @property data Object containing data to be displayed.
 */
internal class ClickHandlerLambda(private val data: ListItemStandardData) : () -> Unit {
    override fun invoke() {
        // actionIconOnClick wins. onClick runs only when it is null, and nothing runs when both
        // are null.
        if (data.actionIconOnClick != null) data.actionIconOnClick.invoke() else data.onClick?.invoke()
    }
}

/**
 * Click handler that invokes [ListItemStandardData.onClick].
 *
 * @property data Object containing data to be displayed.
 */
private class OnClickHandlerLambda(private val data: ListItemStandardData) : () -> Unit {
    override fun invoke() {
        // onClick must be set, since null throws NullPointerException.
        data.onClick!!.invoke()
    }
}
