/*
 * Closed set of stateless singleton signals: gallery or camera permission toasts,
 * NavigateToEvmeTec, and going back.
 */
package com.melbevan.weldevex.feature.checklist.report.issue.state.model

sealed class Event {
    object GalleryPermissionToast : Event()
    object NavigateToEvmeTec : Event()
    object CameraPermissionToast : Event()
    object NavigateBack : Event()
}
