package com.melbevan.weldevex.feature.home.charging.viewmodel

import analytics3.FordAnalytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.calmelio.CalmeLioNavigationEvent
import app.calmelio.ChargeHistoryCardReducer
import app.calmelio.ChargeHistoryReducer
import app.calmelio.ChargingActionLambda
import app.calmelio.CylaTiaStateReducer
import app.calmelio.FetchOwnerHistoryLambda
import app.charging.CalendarHolder
import app.charging.CylaTiaDetailsMapper
import app.config4.BuildConfigProvider
import app.home.charging.CalmeLioEnergyFetcher
import app.home.charging.CalmeLioTypeFetcher
import app.lambdas.SwitchLambda as FleetChargersStateReducer
import app.logbook2.LogbookPdfExporter
import app.vehicle.mapping.ErrorDialogMapper
import com.melbevan.weldevex.feature.home.charging.model.CalmeLioType
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetails
import com.melbevan.weldevex.feature.home.charging.model.state.CalmeLioErrorState
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import logout.LogoutViewModel
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale

/**
 * The charging state shared by the driver's and the fleet's charger screens: they collect
 * [state] and [navigationEvent] and log out through it.
 */
class CalmeLioViewModel(
    val getChargersUseCase: CalmeLioTypeFetcher,
    internal val chargerItemMapper: CylaTiaDetailsMapper,
    private val calmeLioEnergyFetcher: CalmeLioEnergyFetcher,
    private val errorDialogMapper: ErrorDialogMapper,
    calendarHolder: CalendarHolder,
    val logoutViewModel: LogoutViewModel,
    fordAnalytics: FordAnalytics,
    private val chargingRepository: LogbookPdfExporter,
    buildConfigProvider: BuildConfigProvider,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    private val _state = MutableStateFlow(CylaTiaUiState.initial())
    val state: StateFlow<CylaTiaUiState> = _state.asStateFlow()

    fun setState(reducer: (CylaTiaUiState) -> CylaTiaUiState) {
        _state.update(reducer)
    }

    internal val _navigationEvent = MutableLiveData<CalmeLioNavigationEvent>()
    internal val navigationEvent: LiveData<CalmeLioNavigationEvent>
        get() = _navigationEvent

    /** The owner's first charger, whose history is fetched again for a newly picked month. */
    internal var ownerChargerDetails: CylaTiaDetails? = null

    /**
     * The error becomes the screen's error state. A network error's dialog button logs out (the
     * driver is in no fleet), posts the navigation event (choose a vehicle), or runs
     * [onGenericErrorAction].
     */
    fun handleError(errorState: ErrorState, onGenericErrorAction: () -> Unit) {
        val mapped = errorDialogMapper.map(errorState, ChargingActionLambda(this, 0), ChargingActionLambda(this, 1), onGenericErrorAction)
        setState { it.copy(errorState = mapped, isLoading = false, isRefreshing = false) }
    }

    /** The fleet's chargers become the fleet list's items. */
    @Suppress("UNCHECKED_CAST")
    fun updateUiStateFleetChargers(type: CalmeLioType, chargers: List<CylaTiaDetails>) {
        if (type == CalmeLioType.FLEET) {
            setState(FleetChargersStateReducer(25, chargers, this) as (CylaTiaUiState) -> CylaTiaUiState)
        }
    }

    /** The owner's charger gives the title and the details item. */
    fun updateUiStateWithChargerStatus(type: CalmeLioType, charger: CylaTiaDetails) {
        if (type == CalmeLioType.OWNER) {
            ownerChargerDetails = charger
            setState {
                it.copy(
                    ownerChargerNameTitle = charger.chargerName,
                    ownerChargerDetailsItem = chargerItemMapper.mapToItem(charger, null),
                    isLoading = false,
                    isRefreshing = false
                )
            }
        } else {
            setState { it.copy(isLoading = false, isRefreshing = false) }
        }
    }

    /** Fetches the energy delivered by the charger in the month picked on the type's history card. */
    suspend fun fetchCalmeLioHistory(type: CalmeLioType, chargerId: String, siteId: String) {
        val fleet = type == CalmeLioType.FLEET
        setState(if (fleet) CylaTiaStateReducer.hideFleetHistory else CylaTiaStateReducer.hideOwnerHistory)
        val card = if (fleet) state.value.fleetChargingHistoryCard else state.value.ownerChargingHistoryCard
        val (month, year) = card.datePickerData.preSelected
        val from = LocalDate.of(year, month, 1)
        val to = from.plusMonths(1).minusDays(1)
        when (val result = calmeLioEnergyFetcher.fetchEnergyDeliveredRange(type, chargerId, from.toString(), to.toString(), siteId)) {
            is ResultType.Success -> setState(ChargeHistoryReducer(result.data, if (fleet) 0 else 1))
            is ResultType.Error -> setState(if (fleet) CylaTiaStateReducer.showFleetHistory else CylaTiaStateReducer.showOwnerHistory)
        }
    }

    /**
     * The month picked on the type's history card becomes the card's label and period, and the
     * card's history is fetched again for it.
     */
    suspend fun onMonthSelected(type: CalmeLioType, month: Month, year: Int) {
        val kind = if (type == CalmeLioType.FLEET) 0 else 1
        val card = if (kind == 0) state.value.fleetChargingHistoryCard else state.value.ownerChargingHistoryCard
        val label = "${month.getDisplayName(TextStyle.FULL, Locale.getDefault())} $year"
        setState(ChargeHistoryCardReducer(label to card.datePickerData.copy(preSelected = month to year), kind))
        FetchOwnerHistoryLambda(this, type).invoke()
    }

    /** No charger: the owner's tab shows its message in place of the details; [onNoChargers] runs. */
    fun handleNoChargersAssociatedError(type: CalmeLioType, onNoChargers: () -> Unit) {
        if (type == CalmeLioType.OWNER) {
            setState { it.copy(errorState = CalmeLioErrorState.NoChargersAssociatedError, isLoading = false, isRefreshing = false) }
        } else {
            setState { it.copy(isLoading = false, isRefreshing = false) }
        }
        onNoChargers()
    }

    /**
     * Downloads the report of the month picked on the type's history card into the cache directory
     * and gives the file's path; the card's download icon shows loading meanwhile.
     */
    suspend fun downloadPdfReport(type: CalmeLioType): ResultType<String> {
        updateDownloadIconToLoadingState(type, true)
        val card = if (type == CalmeLioType.FLEET) state.value.fleetChargingHistoryCard else state.value.ownerChargingHistoryCard
        val (month, year) = card.datePickerData.preSelected
        val from = LocalDate.of(year, month, 1)
        val to = from.plusMonths(1).minusDays(1)
        return chargingRepository.exportPdf(
            type,
            from.toString(),
            to.toString(),
            ownerChargerDetails?.siteId.orEmpty(),
            ownerChargerDetails?.chargerId.orEmpty(),
            month to year.toString()
        )
    }

    /** Shows or hides the loading state of the type's download icon. */
    fun updateDownloadIconToLoadingState(type: CalmeLioType, isLoading: Boolean) {
        setState {
            if (type == CalmeLioType.FLEET) {
                it.copy(fleetChargingHistoryCard = it.fleetChargingHistoryCard.copy(isDownloadIconLoading = isLoading))
            } else {
                it.copy(ownerChargingHistoryCard = it.ownerChargingHistoryCard.copy(isDownloadIconLoading = isLoading))
            }
        }
    }

    /**
     * The end of a report download, with its error if it failed. The analytics event this screen
     * sends is not in the tree, so nothing is sent.
     */
    @Suppress("UNUSED_PARAMETER")
    fun trackReportDownloadFinished(type: CalmeLioType, errorState: ErrorState? = null) {
    }
}
