/*
 * Loads one fleet issue's details and images and turns user events into navigation. When Compose
 * navigation is enabled, init reads Base64-encoded JSON arguments from the saved state and calls
 * initState. Otherwise a caller must call initState itself. initState fetches the detail, maps it
 * into state, then loads images into the same state. reduce routes image clicks and navigation
 * events through handleNavigationEvent. That method always publishes the event on navigationEvent
 * and, when the same config flag is on, also drives appNavigator.
 */
package com.melbevan.weldevex.feature.fleet.manager.issue.details.viewmodel

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics3.FordAnalytics
import app.config4.ConfigProvider
import app.fleet.issuedetail.FleetIssueDetailRepository
import app.fleet.mappings.ServiceRuleChecker as IssueDetailsMapper
import app.lambdas.SwitchLambda as IssueDetailsStateMapper
import app.livedata.SingleEventLiveData
import app.navigation5.AppNavigator
import app.navigation5.FleetManagerEnlargedImagesScreen
import app.navigation5.NavArgsDecoder
import app.util.AppUtils
import app.util.NavigationHelper
import com.bumptech.glide.q
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetIssueDetail
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetManagerIssueDetailsUiEvent
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.FleetManagerIssueDetailsUiState
import com.melbevan.weldevex.feature.fleet.manager.issue.details.model.NavigationEvent
import com.melbevan.weldevex.lib.model.fleet.IssueSource
import com.melbevan.weldevex.lib.model.fleet.ServiceRuleReference
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthCategory
import com.melbevan.weldevex.lib.model.fleet.VehicleIssue
import com.melbevan.weldevex.lib.model.navigation.EnlargedIssueImagesArgs
import com.melbevan.weldevex.lib.model.navigation.FleetIssueDetailsArgs
import kotlinx.coroutines.launch
import fleet.checklist.ChecklistImageLoader
import app.registry.u40du459
import app.registry.u42a
import app.registry.u42f
import app.registry.u43a
import app.registry.u43du459
import app.registry.u905u459
import kotlin.text.Charsets

/**
 * The initial state holds a placeholder issue with empty strings, empty lists and flags set to
 * false. It stays until initState replaces it, so anything read before loading, such as issueId in
 * navigateToEnlargedImages, sees an empty id.
 */
class FleetManagerIssueDetailsViewModel(
    internal val fleetManagerIssueDetailsMapper: IssueDetailsMapper,
    private val getIssueImagesUseCase: ChecklistImageLoader,
    private val fordAnalytics: FordAnalytics,
    internal val getFleetIssueDetailsUseCase: FleetIssueDetailRepository,
    private val configProvider: ConfigProvider,
    private val appNavigator: AppNavigator,
    private val navArgsDecoder: NavArgsDecoder,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<FleetManagerIssueDetailsUiState, FleetManagerIssueDetailsUiEvent>(
    initialVal = FleetManagerIssueDetailsUiState(
        VehicleIssue(
            issueId = "",
            severity = VehicleHealthCategory.GOOD_TO_GO,
            source = IssueSource.USER_GENERATED,
            createdDate = "",
            name = "",
            recommendedAction = "",
            images = emptyList(),
            serviceRuleReference = ServiceRuleReference("", "", false),
            description = "",
            sourceId = ""
        ),
        emptyList(),
        emptyList(),
        null,
        "",
        null,
        emptyList(),
        false,
        false,
        false,
        false,
    ),
) {

    /**
     * Holds the event so the observer can handle each navigation once.
     */
    private val _navigationEvent = SingleEventLiveData<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent> get() = _navigationEvent

    /**
     * Without the Compose navigation flag, nothing loads here.
     */
    init {
        if (configProvider.isComposeNavigationEnabled) {
            val keySeed = u40du459.љ()
            // This mixes the seed and the constant by bitwise OR of the two and-not terms, which
            // equals the seed XORed with 10946.
            val keyOffset = ((10946.inv() and keySeed) or (keySeed.inv() and 0x2ac2)).toShort()
            val keyCodes = IntArray("".length)
            val keyReader = u42f("")
            var keyLength = 0
            // Each code point is moved by the offset plus its index in the key, then mapped back
            // by the codec, to build the saved-state key.
            while (keyReader.`_҅`()) {
                val codePoint = keyReader.п()
                val codec = u905u459.י(codePoint)
                var remaining = codec.Ѝ(codePoint)
                // The term (a and b) + (a or b) equals a + b.
                var sum = (keyOffset.toInt() and keyLength) + (keyOffset.toInt() or keyLength)
                // This adds without the plus operator. XOR gives the sum without carries, AND
                // shifted left gives the carries, and the loop repeats until no carry is left.
                while (remaining != 0) {
                    val partial = sum xor remaining
                    remaining = (sum and remaining) shl 1
                    sum = partial
                }
                keyCodes[keyLength] = codec.ъ(sum)
                keyLength++
            }
            // If the key is absent, initState is never called and the placeholder state remains.
            // The value is URL-safe Base64 of UTF-8 JSON, which reverses the encoding in
            // handleNavigationEvent.
            savedStateHandle.get<String>(String(keyCodes, 0, keyLength))
                ?.let { argsJson ->
                    AppUtils.fromJson(
                        String(Base64.decode(argsJson, Base64.URL_SAFE), Charsets.UTF_8),
                        FleetIssueDetailsArgs::class.java
                    )
                }?.also { initState(it) }
        }
    }

    /**
     * Logs an analytics event whose name is derived from the seed XORed with 12638, then loads the
     * data on viewModelScope.
     */
    fun initState(args: FleetIssueDetailsArgs) {
        val analyticsSeed = u40du459.љ()
        fordAnalytics.q(
            u43a.э("", ((analyticsSeed or 0x315e) and (analyticsSeed.inv() or 12638.inv())).toShort())
        )

        viewModelScope.launch {
            val issueDetail = getFleetIssueDetailsUseCase.getIssueDetail(args.issueId)
            // The mapped detail replaces the state before images are requested, so the screen can
            // show the issue while images are still loading.
            setState(IssueDetailsStateMapper(12, this@FleetManagerIssueDetailsViewModel, issueDetail))
            getImages(issueDetail)
        }
    }

    /**
     * There are only two event kinds, and both lead to handleNavigationEvent.
     */
    override fun reduce(event: FleetManagerIssueDetailsUiEvent) {
        when (event) {
            is FleetManagerIssueDetailsUiEvent.OnImageClick -> {
                navigateToEnlargedImages(event.selectedIndex)
            }
            is FleetManagerIssueDetailsUiEvent.Navigate -> {
                handleNavigationEvent(event.navigationEvent)
            }
        }
    }

    private fun handleNavigationEvent(navigationEvent: NavigationEvent) {
        // This is published even when appNavigator also navigates below, so an observer and the
        // navigator both see the event.
        _navigationEvent.value = navigationEvent
        if (configProvider.isComposeNavigationEnabled) {
            when (navigationEvent) {
                is NavigationEvent.NavigateToEnlargedImages -> {
                    // The args are encoded as JSON, then UTF-8 bytes, then URL-safe Base64, which
                    // is the form the init block of the target screen decodes.
                    val queryParams = Base64.encodeToString(
                        AppUtils.toJson(navigationEvent.args).toByteArray(Charsets.UTF_8),
                        Base64.URL_SAFE
                    )
                    val argsKeyFirst = (u42a.љ() xor 0x237b).toShort()
                    val argsKeySeed = u42a.љ()
                    // Like the key in init, this reduces to the seed XORed with 16527.
                    val argsKeySecond = ((argsKeySeed or 0x408f) and (argsKeySeed.inv() or 16527.inv())).toShort()
                    val routeWithArgs = AppUtils.appendPathParams(
                        FleetManagerEnlargedImagesScreen.INSTANCE.apiKey,
                        u43du459.ל("", argsKeyFirst, argsKeySecond) to queryParams
                    )
                    // The route is the enlarged-images screen's base path plus the single encoded
                    // path parameter.
                    NavigationHelper.navigate(appNavigator, routeWithArgs, null, false, 14)
                }
                NavigationEvent.NavigateBack -> {
                    NavigationHelper.navigateBack(appNavigator)
                }
            }
        }
    }

    internal suspend fun getImages(issueDetail: FleetIssueDetail) {
        val images = getIssueImagesUseCase.loadImageDetails(
            issueDetail.issue.sourceId,
            issueDetail.issue.images,
            issueDetail.uuid
        )
        // An empty result leaves any images already in state unchanged instead of clearing them.
        if (images.isNotEmpty()) {
            setState { copy(images = images) }
        }
    }

    private fun navigateToEnlargedImages(selectedIndex: Int) {
        // This reads the issue id from the current state, so the id is empty if the detail has not
        // loaded yet.
        val issueId = state.value.issue.issueId
        handleNavigationEvent(
            NavigationEvent.NavigateToEnlargedImages(EnlargedIssueImagesArgs(issueId, selectedIndex))
        )
    }
}
