package mitenex.ui

/** Click handlers that do nothing, for the browse screen's previews and sample slots. */
object BrowseCallbacks {
    val onNavigationClick: () -> Unit = {}
    val onCameraButtonClick: () -> Unit = {}
    val onItemClick: () -> Unit = {}
    val onVehicleAddClick: () -> Unit = {}
    val onLogOutClick: () -> Unit = {}
    val onCameraClick: () -> Unit = {}
    val onBenchmarksClick: () -> Unit = {}
    val onPullToRefresh: () -> Unit = {}
}
