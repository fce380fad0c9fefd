package logbookdialog

import bottomsheet.BaseBottomSheetDialog

import com.melbevan.weldevex.R

/**
 * The base of the logbook's categorize dialog: a bottom sheet over
 * res/layout/layout_bottom_sheet_categorize_trip.xml, whose binding is set once the view exists.
 */
abstract class FeatureDialogFragment : BaseBottomSheetDialog(R.layout.layout_bottom_sheet_categorize_trip)
