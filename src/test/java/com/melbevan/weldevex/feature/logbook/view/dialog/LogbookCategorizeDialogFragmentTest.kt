package com.melbevan.weldevex.feature.logbook.view.dialog

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit
import com.melbevan.weldevex.lib.model.logbook.Category
import com.melbevan.weldevex.lib.model.logbook.CategoryListItem
import com.melbevan.weldevex.lib.model.logbook.Entry
import com.melbevan.weldevex.lib.model.navigation.LogbookCategoriesListArgs
import logbookbinding.LayoutBottomSheetCategorizeTripBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The categorize dialog opens over its bound layout and lists the items it was opened with. */
@RunWith(RobolectricTestRunner::class)
class LogbookCategorizeDialogFragmentTest {

    @Test
    fun listsTheItemsOfItsArguments() {
        val entry = Entry(null, null, true, null, null, emptyList(), emptyList(), DistanceUnit.MILES)
        val items = listOf(
            CategoryListItem.HeaderItem(entry),
            CategoryListItem.CategoryItem(entry, Category("B", "Business", emptyList()))
        )
        val dialog = LogbookCategorizeDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("logbookCategoriesListArgs", LogbookCategoriesListArgs(items))
            }
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        dialog.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()

        val list = (dialog.binding as LayoutBottomSheetCategorizeTripBinding).categoriesDialogRecyclerView
        assertEquals(2, list.adapter!!.itemCount)
    }
}
