/*
 * Icon resource id, title text and click action for one remote command entry point.
 */
package animationutil

data class RemoteCommandEntryPointUiData(
    val icon: Int,
    val title: String,
    val onClick: () -> Unit
)
