/*
 * Wraps a zero-argument view model action as a Kotlin function reference bound to a receiver,
 * where index picks both the call made by invoke and the owner, name and signature handed to
 * FunctionReferenceImpl. The companion functions run inside the superclass constructor call,
 * before the instance exists, so they may depend on index alone. invoke casts receiver to the view
 * model for that index and calls one method; indexes 5 and 11 instead navigate through
 * appNavigator. Reference equality compares this metadata and the bound receiver, so indexes with
 * the same owner, name and signature give equal objects for one receiver.
 */
package app.lambdas

import app.consent.logout.NavigateEvent
import app.navigation5.ConsentOptionsScreen
import app.navigation5.RouteKeys
import app.navigation5.TermsSettingsScreen
import app.util.navigateTo
import com.melbevan.weldevex.feature.association.vehiclehistory.viewmodel.VehicleHistoryViewModel
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.feature.logbook.export.viewmodel.LogbookExportViewModel
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel
import com.melbevan.weldevex.feature.privacy.consent.introduction.viewmodel.ConsentIntroductionViewModel
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel
import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel
import com.melbevan.weldevex.feature.tyre.pressure.viewmodel.PelsaVoViewModel
import com.melbevan.weldevex.feature.vehicle.location.history.viewModel.LocationHistoryViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 and flags 0 go to the superclass, and receiver becomes the bound receiver that invoke
 * reads back through the inherited receiver property.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class ViewModelActionFunction(receiver: Any, val index: Int) :
    FunctionReferenceImpl(0, receiver, ownerOf(index), nameOf(index), signatureOf(index), 0),
    () -> Unit {
    /**
     * The receiver must be the view model type cast for its index, or invoke throws
     * ClassCastException. Index 26 is the only one whose signature declares a return value, the
     * Pair from prepareTempFile, which invoke drops; the rest declare void.
     */
    override operator fun invoke() {
        // Every index above 28 reaches the else branch and calls onErrorConfirmSelected on a
        // ReportIssueViewModel.
        when (index) {
            0 ->
                (receiver as StandaloneCategoryViewModel).logout()
            1 ->
                (receiver as VehicleHistoryViewModel).onErrorClicked()
            2 ->
                (receiver as VehicleHistoryViewModel).logout()
            3 ->
                (receiver as VehicleHistoryViewModel).onAddAnotherVehicleClicked()
            4 ->
                (receiver as LogbookExportViewModel).logout()
            // Navigates through the view model's appNavigator to the terms settings route built
            // with the "privacy" argument, rather than calling a view model method.
            5 ->
                (receiver as ConsentOptionsViewModel).appNavigator.navigateTo(TermsSettingsScreen.toRoute("privacy"))
            6 ->
                (receiver as ConsentOptionsViewModel).checkUserTypeAndNavigate()
            7 ->
                (receiver as ConsentOptionsViewModel).logout()
            8 ->
                (receiver as TermsConditionsViewModel).submitTermsConditions()
            9 ->
                (receiver as TermsConditionsViewModel).submitTermsConditions()
            10 ->
                (receiver as TermsConditionsViewModel).logout()
            11 ->
                (receiver as ConsentIntroductionViewModel).run {
                    appNavigator.navigateTo(
                        ConsentOptionsScreen.INSTANCE.route,
                        RouteKeys.route,
                        true,
                    )
                    _event.value = NavigateEvent
                }
            12 ->
                (receiver as ChecklistViewModel).submitChecklist()
            13 ->
                (receiver as ChecklistViewModel).navigateUp()
            14 ->
                (receiver as ChecklistViewModel).logout()
            15 ->
                (receiver as ChecklistViewModel).logout()
            16 ->
                (receiver as LocationHistoryViewModel).onRetryClicked()
            17 ->
                (receiver as LocationHistoryViewModel).navigateToLogin()
            18 ->
                (receiver as LocationHistoryViewModel).onRetryClicked()
            19 ->
                (receiver as LocationHistoryViewModel).onNextClicked()
            20 ->
                (receiver as LocationHistoryViewModel).onPreviousClicked()
            21 ->
                (receiver as PelsaVoViewModel).retry()
            22 ->
                (receiver as PelsaVoViewModel).navigateBack()
            23 ->
                (receiver as PelsaVoViewModel).retry()
            24 ->
                (receiver as PelsaVoViewModel).logout()
            25 ->
                (receiver as PelsaVoViewModel).retry()
            26 ->
                (receiver as ReportIssueViewModel).prepareTempFile()
            27 ->
                (receiver as ReportIssueViewModel).hideBottomSheet()
            28 ->
                (receiver as ReportIssueViewModel).hideBottomSheet()
            else ->
                (receiver as ReportIssueViewModel).onErrorConfirmSelected()
        }
    }

    // Reference metadata (owner, name, signature) used for equality and reflection
    companion object {
        /**
         * Index 0 and every index outside 1..29 fall to the else branch and get
         * StandaloneCategoryViewModel, which matches the receiver cast invoke uses for index 0.
         */
        private fun ownerOf(index: Int): Class<*> =
            when (index) {
                1, 2, 3 -> VehicleHistoryViewModel::class.java
                4 -> LogbookExportViewModel::class.java
                5, 6, 7 -> ConsentOptionsViewModel::class.java
                8, 9, 10 -> TermsConditionsViewModel::class.java
                11 -> ConsentIntroductionViewModel::class.java
                12, 13, 14, 15 -> ChecklistViewModel::class.java
                in 16..20 -> LocationHistoryViewModel::class.java
                in 21..25 -> PelsaVoViewModel::class.java
                in 26..29 -> ReportIssueViewModel::class.java
                else -> StandaloneCategoryViewModel::class.java
            }

        /**
         * Every index without an explicit name here (0, 2, 4, 7, 10, 14, 15 and 24, plus anything
         * above 29) gets "logout", which is the method invoke calls for each of those listed
         * indexes.
         */
        private fun nameOf(index: Int): String =
            when (index) {
                1 -> "onErrorClicked"
                3 -> "onAddAnotherVehicleClicked"
                5 -> "navigateToPrivacyPolicy"
                6 -> "checkUserTypeAndNavigate"
                8 -> "submitTermsConditions"
                9 -> "onConnectivityErrorClicked"
                11 -> "onContinueClicked"
                12 -> "submitChecklist"
                13 -> "navigateUp"
                // Indexes 16 and 18 share owner, name and signature, so two instances built with
                // them and the same receiver compare equal even though their index fields differ;
                // 21, 23 and 25, and 27 and 28, pair up the same way.
                16, 18 -> "onRetryClicked"
                17 -> "navigateToLogin"
                19 -> "onNextClicked"
                20 -> "onPreviousClicked"
                21, 23, 25 -> "retry"
                22 -> "navigateBack"
                26 -> "prepareTempFile"
                27, 28 -> "hideBottomSheet"
                29 -> "onErrorConfirmSelected"
                else -> "logout"
            }

        /**
         * Appends the descriptor of a no-argument void method to the name, so index 21 gives
         * "retry()V" and index 2 gives "logout()V". Index 26 is the one case spelled out in full.
         */
        private fun signatureOf(index: Int): String =
            if (index == 26) "prepareTempFile()Lkotlin/Pair;" else nameOf(index) + "()V"
    }
}
