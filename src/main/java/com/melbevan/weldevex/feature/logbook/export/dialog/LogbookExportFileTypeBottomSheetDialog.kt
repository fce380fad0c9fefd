/*
 * Shows a bottom sheet with two file-type buttons. A tap posts a fragment result under
 * "key_dialog_export_options" and then closes the sheet, so the listening screen gets one
 * selection per tap.
 */
package com.melbevan.weldevex.feature.logbook.export.dialog

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import bottomsheet.BaseBottomSheetDialog
import com.melbevan.weldevex.R
import logbookexportbinding.LayoutBottomSheetExportOptionsBinding

/**
 * A bottom sheet dialog for selecting the logbook export file type.
 */
class LogbookExportFileTypeBottomSheetDialog :
    BaseBottomSheetDialog(R.layout.layout_bottom_sheet_export_options) {

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast assumes the base class inflated this layout as
        // LayoutBottomSheetExportOptionsBinding; any other binding type throws ClassCastException
        // here.
        with((binding as LayoutBottomSheetExportOptionsBinding)) {
            btnExcelItem.setOnClickListener {
                // The bundle key is the same string as the result key, and Excel is sent as 0.
                setFragmentResult("key_dialog_export_options", bundleOf("key_dialog_export_options" to 0))
                dismiss()
            }

            btnCsvItem.setOnClickListener {
                // CSV is sent as 1.
                setFragmentResult("key_dialog_export_options", bundleOf("key_dialog_export_options" to 1))
                dismiss()
            }
        }
    }
}
