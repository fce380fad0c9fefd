/*
 * Describes dialog state: none shown, or a dialog with info and button callbacks.
 */
package com.melbevan.weldevex.feature.checklist.report.issue.model

sealed class DialogType {
    data object NoDialog: DialogType()

    /**
     * The dismiss callback defaults to doing nothing.
     */
    data class Dialog(
        val dialogInfo: DialogInfo,
        val onConfirmClicked: () -> Unit,
        val onDismissClicked: () -> Unit = {}
    ): DialogType()
}
