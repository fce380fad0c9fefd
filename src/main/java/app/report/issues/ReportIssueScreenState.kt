/*
 * Holds the report-issue screen's state as an immutable data class, so it changes only through
 * copy; dialog defaults to NoDialog.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.model.DialogType

data class ReportIssueScreenState(
        val category: String,
        val token: String,
        val images: List<Any?>,
        val issues: List<Any?>,
        val isConfirmEnabled: Boolean,
        val isDeletable: Boolean,
        val hideKeyboard: Boolean,
        val dialog: DialogType = DialogType.NoDialog)
