package com.melbevan.weldevex.feature.logbook.export.dialog

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import logbookexportbinding.LayoutBottomSheetExportOptionsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Picking a file type in the export sheet hands its number back to the export screen. */
@RunWith(RobolectricTestRunner::class)
class LogbookExportFileTypeBottomSheetDialogTest {

    @Test
    fun csvRowPostsOneAndClosesTheSheet() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<Int>()
        activity.supportFragmentManager.setFragmentResultListener("key_dialog_export_options", activity) { _, bundle ->
            results.add(bundle.getInt("key_dialog_export_options"))
        }
        val dialog = LogbookExportFileTypeBottomSheetDialog()
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()

        (dialog.binding as LayoutBottomSheetExportOptionsBinding).btnCsvItem.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1), results)
        assertEquals(false, dialog.isAdded)
    }
}
