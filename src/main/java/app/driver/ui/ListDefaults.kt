package app.driver.ui

/** Sheet actions of the location history previews: a preview has nothing to page to. */
internal object ListDefaults {
    val onDismiss: () -> Unit = {}
    val onSelect: () -> Unit = {}
    val onDismissTime: () -> Unit = {}
    val onSelectTime: () -> Unit = {}
    val onClick: () -> Unit = {}
    val onLongPress: () -> Unit = {}
}
