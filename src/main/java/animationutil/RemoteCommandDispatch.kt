package animationutil

/**
 * Runs the click action of one remote command entry point.
 */
internal fun dispatch(item: RemoteCommandEntryPointUiData) {
    item.onClick()
}
