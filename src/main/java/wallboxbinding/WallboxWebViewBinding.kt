package wallboxbinding

/** The wallbox web view screen's binding under the name its fragment imports. */
typealias WallboxWebViewBinding = FragmentWallboxWebViewBinding
