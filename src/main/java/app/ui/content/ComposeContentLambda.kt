/*
 * Replays one of many composable calls when Compose restarts its scope. Each instance keeps a case
 * number, a changed-flags word and four untyped argument slots. Each secondary constructor fills
 * the slots in its own permutation. Content reads them back in the permutation of the chosen case
 * and casts each slot to the callee's parameter type, so a constructor and the cases it serves
 * must agree on slot order. invoke derives the flags from the stored bits and passes them, with
 * the Composer, through composeContent into Content. The file-level suppression lets this code
 * call runtime members that are not public, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.content

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.battery.status.SwitchLambda
import app.checklist.ui.ChecklistStateHandler
import app.checklist.ui2.ViewModelActionReference
import app.base.AssociationDriverState
import app.model.LocationHistoryUiState
import app.ui.cards.PickerComponents.MonthYearDialog
import app.ui.cards.MonthYearPickerData
import app.ui.vinfilter.VehicleSearchErrorBody
import app.debugsettings.ui.ImpersonationUrlField
import app.composables.ExportOptions
import app.composables.MonthSelectLambda
import app.driver.VinDriversScreen.showDriversContent as DriversContent
import app.driver.ui.LocationHistoryContent
import app.export.actions.LogbookExportScreenUiState
import app.util.IssueQuestionInput
import feature.dispatch.DispatchLambda
import fleet.issues.ui.FleetManagerIssuesContent
import fleet.issues.ui.VehicleHealthHeader
import evtalia.ui.MessageCardFactoryRegistry
import evtalia.ui.MessageDetailRenderer
import evtalia.ui.MessageDetailsContent
import evtalia.ui.MessageItemRenderer
import evtalia.ui.ViewModelCallbacks
import app.privacy.GdprSelectionHandler
import app.privacy.PrivacyModeContent
import app.api.DriverPrivacyModeUiState
import charging.ui.ChargeHistoryCard
import privacysettings.ui.PrivacySettingsBody
import app.feature.lambdas.LocationSearchContent
import app.feature.lambdas.LocationSearchScreen
import app.feature.lambdas.MapWithMarkers
import app.feature.lambdas.ViewModelEventLambda
import app.feature.lambdas.ViewModelMethodReference
import app.issues.compose.issueCard
import app.map.vehiclelocation.MultipleVehicleLocationEvent
import app.map.vehiclelocation.MultipleVehicleLocationUiState
import app.map.vehiclelocation.LocationSearchUiState
import app.contact.ActionDispatchLambda
import app.mapping.ResponseMappingLambda
import app.vehicle.health2.CategoryClickHandler
import app.vehicle.health2.VehicleHealthList
import app.compose3.AddressEventHandler
import app.compose3.AddressFinderContent
import logbook.addressfinder.AddressFinderUiState
import app.units.ui.UnitSettings
import vehicle.location.ui.drawMapMarkers
import app.vehiclelocation.SingleVehicleLocationUiState
import app.map3.MapStateHolder
import app.preview.EvThresholdContent
import app.preview.ThresholdOptions
import app.preview.ThresholdData
import app.rolemap.ErrorDialog
import app.rolemap.LoginWebView
import app.rolemap.SplashContent
import app.ixnerix.CookieWebViewClient
import app.main.runLaunchedEffect
import connectivity.error.SplashUiState
import navigation.action.VehicleSearchUiState
import app.lambdas.ViewModelFunctionReference
import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import com.melbevan.weldevex.feature.fleet.manager.issues.model.FleetManagerIssuesUiState
import com.melbevan.weldevex.feature.home.charging.model.ChargeHistoryCardData
import com.melbevan.weldevex.feature.multiple.vehicle.locations.viewmodel.LocationSearchViewModel
import com.melbevan.weldevex.feature.settings.debugsettings.model.DebugConfigData
import com.melbevan.weldevex.feature.settings.units.model.UnitScreenState
import com.melbevan.weldevex.feature.splash.viewmodel.SplashViewModel
import com.melbevan.weldevex.feature.vehicle.location.base.model.LocationDetails
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.association.BraleNiaInfo
import com.melbevan.weldevex.lib.model.association.VehicleImage
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.evtaLia.MessageDetails
import com.melbevan.weldevex.lib.model.usersettings.DistanceUnit
import com.melbevan.weldevex.lib.model.usersettings.EvThresholdType
import com.melbevan.weldevex.lib.model.usersettings.PressureUnit
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.feature.single.vehicle.location.viewmodel.SingleVehicleLocationViewModel
import com.melbevan.map.model.v2.FordMapMarker
import java.time.Month
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.main.view.MainActivity
import java.io.Serializable
import kotlin.Function
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Recomposition lambda shared by several composables: [caseIndex] selects which one is
 * re-invoked with the four captured arguments and the updated [changedBits].
 */
class ComposeContentLambda private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val changedBits: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Always builds case 3 and keeps the argument order in the slots, so LocationHistoryContent
     * receives uiState, callback, firstAction and secondAction as passed.
     */
    constructor(uiState: LocationHistoryUiState, callback: Function1<*, *>, firstAction: Function0<*>, secondAction: Function0<*>, changed: Int) : this(3, changed, uiState, callback, firstAction, secondAction)

    /**
     * Fills the slots in reverse, modifier first and renderer last. Cases 10 and 11 read the
     * fourth slot as the renderer and the third, second and first slots as details, function
     * reference and modifier, which restores the original roles. The caller chooses the case.
     */
    constructor(renderer: MessageDetailRenderer, details: MessageDetails, functionReference: ViewModelFunctionReference, modifier: Modifier, changed: Int, caseIndex: Int) : this(caseIndex, changed, modifier, functionReference, details, renderer)

    /**
     * Always builds case 17, putting mappingLambda in the second slot and eventLambda in the
     * third. Case 17 reads the third slot before the second, so LocationSearchContent gets
     * uiState, eventLambda, mappingLambda and functionReference in the order passed here.
     */
    constructor(uiState: LocationSearchUiState, eventLambda: ViewModelEventLambda, mappingLambda: ResponseMappingLambda, functionReference: ViewModelFunctionReference, changed: Int) : this(17, changed, uiState, mappingLambda, eventLambda, functionReference)

    /**
     * The slots hold first, fourth, third, second. A case that reads them in that same order, as
     * cases 0, 1, 6 and 16 do, gets the arguments back as first, second, third, fourth.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changed: Int, caseIndex: Int) : this(caseIndex, changed, first, fourth, third, second)

    /** [marker] only distinguishes this overload by its argument order. */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changed: Int, caseIndex: Int, marker: Byte) : this(caseIndex, changed, first, fourth, second, third)

    /** [marker] only distinguishes this overload by its argument order. */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changed: Int, caseIndex: Int, marker: Boolean) : this(caseIndex, changed, first, third, fourth, second)

    /**
     * The first two arguments land in the fourth and first slots, and the two callbacks in the
     * second and third. A case that reads the slots in fourth, first, second, third order, as
     * cases 23 and 26 do, gets the arguments in the order passed here.
     */
    constructor(first: Any?, second: Any?, callback: Function1<*, *>, otherCallback: Function1<*, *>, changed: Int, caseIndex: Int) : this(caseIndex, changed, second, callback, otherCallback, first)

    /**
     * The slots hold first, callback, function, serializable. A case that reads them as first,
     * fourth, second, third gets this parameter list back in order.
     */
    constructor(first: Any?, callback: Function1<*, *>, serializable: Serializable, function: Function<*>, changed: Int, caseIndex: Int) : this(caseIndex, changed, first, callback, function, serializable)

    /**
     * Always builds case 25, with thresholdData in the first slot and callback in the second. Case
     * 25 reads the slots as second, first, fourth, third, so EvThresholdContent receives callback,
     * thresholdData, firstCallback and secondCallback exactly as passed.
     */
    constructor(callback: Function1<*, *>, thresholdData: ThresholdData, firstCallback: Function1<*, *>, secondCallback: Function1<*, *>, changed: Int) : this(25, changed, thresholdData, callback, secondCallback, firstCallback)

    /**
     * The incoming changed value is not read. The flags come only from the changedBits captured
     * when the instance was built.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        // Bit 0 of a Compose changed word is its force flag, so "or 1" sets it before
        // updateChangedFlags adjusts the rest. For example, changedBits 6 becomes 7 first.
        val flags = updateChangedFlags(changedBits or 1)
        // The same flags reach Content twice: as the changed argument of the composable body and
        // as its captured parameter.
        composeContent(composer, flags) { Content(flags) }
    }

    /**
     * Covers the generic and function-type casts below, where only the erased class is checked at
     * runtime. For example, a List of any element type passes the List cast in case 0.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content(flags: Int) {
        // Any caseIndex outside 0 to 28, negatives included, falls to the else branch and shows
        // SplashContent. A slot holding the wrong class fails its cast with ClassCastException
        // during composition.
        when (caseIndex) {
            0 -> VehicleHistoryList(firstCapture as Modifier, fourthCapture as List<BraleNiaInfo>, thirdCapture as () -> Unit, secondCapture as (Any?) -> Unit)
            1 -> ExportOptions(firstCapture as LogbookExportScreenUiState, fourthCapture as MonthSelectLambda, thirdCapture as MonthSelectLambda, secondCapture as SwitchLambda)
            // Several later cases, such as 5, 7, 12 to 15 and 21, read the slots in this first,
            // fourth, second, third order. That undoes the Boolean-marker overload, whose slots
            // hold first, third, fourth, second, so its arguments arrive in passed order.
            2 -> DriversContent(firstCapture as Modifier, fourthCapture as AssociationDriverState, secondCapture as (Any?) -> Unit, thirdCapture as (Any?) -> Unit)
            3 -> LocationHistoryContent(firstCapture as LocationHistoryUiState, secondCapture as (Any?) -> Unit, thirdCapture as () -> Unit, fourthCapture as () -> Unit)
            4 -> IssueQuestionInput(firstCapture as String, fourthCapture as ChecklistStateReportIssue, secondCapture as ChecklistStateHandler, thirdCapture as DispatchLambda)
            5 -> FleetManagerIssuesContent(firstCapture as Modifier, fourthCapture as FleetManagerIssuesUiState, secondCapture as (VehicleIssue, String?) -> Unit, thirdCapture as () -> Unit)
            6 -> VehicleHealthHeader(firstCapture as String, fourthCapture as String, thirdCapture as String, secondCapture as VehicleImage)
            7 -> MonthYearDialog(firstCapture as MonthYearPickerData, fourthCapture as (Month, Int) -> Unit, secondCapture as (Int) -> Unit, thirdCapture as () -> Unit)
            // Reads the slots as first, third, fourth, second. That undoes the Byte-marker
            // overload, whose slots hold first, fourth, second, third, so the three action
            // references keep the order that overload received. Case 28 reads the slots the same
            // way.
            8 -> VehicleSearchErrorBody(firstCapture as VehicleSearchUiState, thirdCapture as ViewModelActionReference, fourthCapture as ViewModelActionReference, secondCapture as ViewModelActionReference)
            9 -> ImpersonationUrlField(firstCapture as DebugConfigData, secondCapture as (Any?) -> Unit, fourthCapture as String, thirdCapture as (Any?) -> Unit)
            // Cases 10 and 11 call a render member directly and pass currentComposer and flags by
            // hand. They are the only branches that use the flags parameter.
            10 -> (fourthCapture as MessageItemRenderer).render(thirdCapture as MessageDetails, secondCapture as ViewModelFunctionReference, firstCapture as Modifier, currentComposer, flags)
            11 -> (fourthCapture as MessageCardFactoryRegistry).render(thirdCapture as MessageDetails, secondCapture as ViewModelFunctionReference, firstCapture as Modifier, currentComposer, flags)
            12 -> MessageDetailsContent(firstCapture as Modifier, fourthCapture as UiState<*, ErrorState>, secondCapture as ChecklistStateHandler, thirdCapture as ViewModelCallbacks)
            13 -> PrivacyModeContent(firstCapture as Modifier, fourthCapture as DriverPrivacyModeUiState, secondCapture as GdprSelectionHandler, thirdCapture as GdprSelectionHandler)
            14 -> ChargeHistoryCard(firstCapture as Modifier, fourthCapture as ChargeHistoryCardData, secondCapture as (Any?, Any?) -> Unit, thirdCapture as () -> Unit)
            15 -> PrivacySettingsBody(firstCapture as Modifier, fourthCapture as UiState<*, ErrorState>, secondCapture as (Boolean) -> Unit, thirdCapture as (Boolean) -> Unit)
            16 -> LocationSearchScreen(firstCapture as LocationSearchViewModel, fourthCapture as LocationDetails, thirdCapture as ViewModelEventLambda, secondCapture as ResponseMappingLambda)
            17 -> LocationSearchContent(firstCapture as LocationSearchUiState, thirdCapture as ViewModelEventLambda, secondCapture as ResponseMappingLambda, fourthCapture as ViewModelFunctionReference)
            18 -> MapWithMarkers(firstCapture as MultipleVehicleLocationUiState, fourthCapture as MapStateHolder, secondCapture as (MultipleVehicleLocationEvent) -> Unit, thirdCapture as Set<FordMapMarker>)
            19 -> issueCard(firstCapture as String, fourthCapture as IssueSummary, secondCapture as (IssueSummary) -> Unit, thirdCapture as (IssueSummary) -> Unit)
            // Calls runLaunchedEffect as an extension on the MainActivity in the first slot,
            // passing the Activity, NavHostController and channel from the other slots.
            20 -> (firstCapture as MainActivity).runLaunchedEffect(fourthCapture as Activity, thirdCapture as NavHostController, secondCapture as ReceiveChannel<*>)
            21 -> VehicleHealthList(firstCapture as Modifier, fourthCapture as AlveRioCategoryUiState, secondCapture as CategoryClickHandler, thirdCapture as (List<VehicleHealthSummary>) -> Unit)
            22 -> AddressFinderContent(firstCapture as AddressFinderUiState, secondCapture as AddressEventHandler, fourthCapture as AddressEventHandler, thirdCapture as () -> Unit)
            23 -> UnitSettings(fourthCapture as UnitScreenState, firstCapture as Modifier, secondCapture as (PressureUnit) -> Unit, thirdCapture as (DistanceUnit) -> Unit)
            24 -> drawMapMarkers(firstCapture as SingleVehicleLocationUiState, fourthCapture as MapStateHolder, secondCapture as SingleVehicleLocationViewModel, thirdCapture as Set<FordMapMarker>)
            25 -> EvThresholdContent(secondCapture as (Any?) -> Unit, firstCapture as ThresholdData, fourthCapture as (Any?) -> Unit, thirdCapture as (Any?) -> Unit)
            26 -> ThresholdOptions(fourthCapture as List<Pair<EvThresholdType, String>>, firstCapture as EvThresholdType, secondCapture as (Any?) -> Unit, thirdCapture as (Any?) -> Unit)
            // Case 27 and the else branch both read a SplashUiState from the first slot and a
            // CookieWebViewClient from the fourth. Case 27 treats the second slot as a method
            // reference, while the else branch treats it as the view model itself.
            27 -> LoginWebView(firstCapture as SplashUiState, fourthCapture as CookieWebViewClient, secondCapture as ViewModelMethodReference, thirdCapture as String)
            // The three action captures are passed in third, fourth, second order. Any
            // mix-up among them would pass the cast unnoticed.
            28 -> ErrorDialog(firstCapture as ErrorState, thirdCapture as () -> Unit, fourthCapture as () -> Unit, secondCapture as () -> Unit)
            else -> SplashContent(firstCapture as SplashUiState, fourthCapture as CookieWebViewClient, secondCapture as SplashViewModel, thirdCapture as ActionDispatchLambda)
        }
    }

    /**
     * Works because a composable lambda takes a Composer and an int at runtime, so the cast lets a
     * plain call pass both. A null composer fails the non-null cast and throws instead of
     * composing.
     */
    private fun composeContent(composer: Composer?, changed: Int, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer as Composer, changed)
    }
}
