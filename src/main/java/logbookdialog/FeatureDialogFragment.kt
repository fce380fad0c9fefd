package logbookdialog

import android.content.Context
import bottomsheet.BaseBottomSheetDialog

import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.logbook.view.dialog.LogbookCategorizeDialogFragment
import navargs.NavArgsProvider

/**
 * The base of the logbook's categorize dialog: a bottom sheet over
 * res/layout/layout_bottom_sheet_categorize_trip.xml, whose binding is set once the view exists. Its
 * navigation-argument provider is set when it is first attached.
 */
abstract class FeatureDialogFragment : BaseBottomSheetDialog(R.layout.layout_bottom_sheet_categorize_trip) {

    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The provider is unscoped with an empty constructor: each injection gets a new one.
        if (!injected) {
            injected = true
            (this as LogbookCategorizeDialogFragment).navArgsProvider = NavArgsProvider()
        }
    }
}
