package toolbarhost

/** An activity whose screens show or hide its toolbar. */
interface ToolbarHost {
    fun setToolbarVisible(visible: Boolean)
}
