/*
 * Shows a menu sheet with two sort options, and tapping either one only closes the sheet.
 */
package com.melbevan.weldevex.feature.logbook.view.dialog

import android.os.Bundle
import android.view.View

import bottomsheet.BaseBottomSheetDialog

import com.melbevan.weldevex.R

import logbookbinding.LayoutBottomSheetMenuBinding

class LogbookMenuOverflowDialog : BaseBottomSheetDialog(R.layout.layout_bottom_sheet_menu) {
    /**
     * Each cast assumes the base class inflated the layout passed in above.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as LayoutBottomSheetMenuBinding).sortMenuOptionArrowTextView.setOnClickListener {
            dismiss()
        }

        (binding as LayoutBottomSheetMenuBinding).sortMenuOptionOrderTextView.setOnClickListener {
            dismiss()
        }
    }
    companion object {
        const val DEFAULT_FLAGS = 0;
    }

}
