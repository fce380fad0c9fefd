/*
 * Stores the arguments for one of BottomSheetContent, ReportIssuesDialog or VinAssociationContent
 * in six untyped slots and one boolean, then calls that composable with them when invoked. Each
 * constructor sets kind to 0, 1 or 2 and fills every slot. invoke branches on kind and casts each
 * slot back to the type its constructor stored. Which argument lands in which slot differs per
 * constructor, so any change to a constructor's assignments must be matched by the casts in the
 * same branch of invoke.
 */
package app.fleet.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.checklist.ui.ReportIssuesDialog
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import app.checklist.ui.QuestionToggleHandler
import app.checklist.ui2.ViewModelActionReference
import app.lambdas.SwitchLambda
import app.lambdas.ViewModelFunctionReference
import app.ui.vinfilter.VinAssociationContent
import com.melbevan.weldevex.feature.fleet.manager.model.BottomSheetData
import navigation.action.MiteNexState

// Re-runs one of three composables; the constructor used selects which one.
class MultiComposableLambda : @Composable () -> Unit {
    /**
     * Set only by the constructors. In invoke, 0 and 1 have their own branches and every other
     * value takes the VIN branch.
     */
    private val kind: Int
    /**
     * The slots have no fixed meaning. For example, first holds the bottom sheet data for kind 0,
     * dialogState for kind 1 and the modifier for kind 2.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Any?

    private val flag: Boolean

    /**
     * Kind 0: arguments for BottomSheetContent.
     */
    constructor(
        bottomSheetData: BottomSheetData?,
        failedSegment: String?,
        visible: Boolean,
        hideBottomSheetHandler: HideBottomSheetHandler,
        evThresholdTypeChangeHandler: EvThresholdTypeChangeHandler,
        evThresholdValueChangeHandler: EvThresholdValueChangeHandler,
        saveThresholdLambda: SaveThresholdLambda
    ) {
        this.kind = 0
        this.first = bottomSheetData
        this.second = failedSegment
        // flag carries the sheet's visibility for this kind.
        this.flag = visible
        this.third = hideBottomSheetHandler
        this.fourth = evThresholdTypeChangeHandler
        // The value handler goes to sixth and the reset lambda to fifth, against parameter order.
        // invoke passes them by name, as onEvThresholdValueChange and onResetClick.
        this.sixth = evThresholdValueChangeHandler
        this.fifth = saveThresholdLambda
    }

    /**
     * Kind 1: arguments for ReportIssuesDialog. Every reference parameter is nullable here, yet
     * invoke casts each one to a non-null type.
     */
    constructor(
        uiState: String?,
        dialogState: String?,
        modifier: Modifier?,
        options: ArrayList<*>?,
        onCheckboxClicked: QuestionToggleHandler?,
        onSwipeButtonClicked: SwitchLambda?,
        switchState: Boolean
    ) {
        this.kind = 1
        // uiState goes to second and dialogState to first. invoke passes second before first, so
        // the dialog receives uiState first again.
        this.second = uiState
        this.first = dialogState
        this.third = modifier
        // invoke casts this to ArrayList<ChecklistStateReportIssue?>. Generic element types are
        // erased at runtime, so that cast only checks for an ArrayList, and a wrong element type
        // fails later, where an element is used.
        this.fifth = options
        this.fourth = onCheckboxClicked
        // invoke casts this slot to (String) -> Unit, so the stored object must implement that
        // function type or the cast throws.
        this.sixth = onSwipeButtonClicked
        this.flag = switchState
    }

    /**
     * Kind 2: arguments for VinAssociationContent. Only onSkipVinClicked is declared non-null.
     */
    constructor(
        modifier: Modifier?,
        vinState: MiteNexState?,
        checkVinAssociation: ViewModelActionReference?,
        showVinSearchBottomSheet: ViewModelFunctionReference?,
        checkVinAssociationWarningVisibility: ViewModelActionReference?,
        bottomSheetVisible: Boolean,
        onSkipVinClicked: ViewModelFunctionReference
    ) {
        this.kind = 2
        this.first = modifier
        this.second = vinState
        this.third = checkVinAssociation
        // invoke reads this slot back as (String) -> Unit, not as ViewModelFunctionReference.
        this.fourth = showVinSearchBottomSheet
        this.fifth = checkVinAssociationWarningVisibility
        this.flag = bottomSheetVisible
        this.sixth = onSkipVinClicked
    }

    /**
     * Each kind casts most slots to non-null types, so null arguments accepted by those
     * constructors throw here rather than at construction.
     */
    @Composable
    override fun invoke() {
        if (this.kind == 0) {
            // Positional arguments come first, then the two named ones, which lets fifth and sixth
            // reach the right parameters despite their swapped slots.
            BottomSheetContent(
                first as BottomSheetData,
                second as String,
                flag,
                third as HideBottomSheetHandler,
                fourth as EvThresholdTypeChangeHandler,
                onResetClick = fifth as SaveThresholdLambda,
                onEvThresholdValueChange = sixth as EvThresholdValueChangeHandler
            )
        } else if (this.kind == 1) {
            ReportIssuesDialog(
                second as String,
                first as String,
                third as Modifier,
                fifth as ArrayList<ChecklistStateReportIssue?>,
                fourth as QuestionToggleHandler,
                sixth as (String) -> Unit,
                flag
            )
        } else {
            VinAssociationContent(
                first as Modifier,
                second as MiteNexState,
                third as ViewModelActionReference,
                fourth as (String) -> Unit,
                fifth as ViewModelActionReference,
                flag,
                sixth as ViewModelFunctionReference
            )
        }
    }
}
