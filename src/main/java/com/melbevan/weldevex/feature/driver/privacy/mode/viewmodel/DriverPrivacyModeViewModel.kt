/*
 * Drives the driver privacy mode screen, holding the selected GDPR type and a loading flag in UI
 * state. On creation it reads a URL-safe Base64 JSON argument from the saved state, stores the
 * vehicle and segment ids and the starting GDPR type, and sends an analytics event. UI events pass
 * through reduce: a mode change only updates state, a save writes the type through the repository
 * in a coroutine and then tracks the change, and a navigate event goes back. A save uses whatever
 * ids init stored, which stay null if the arguments were absent or did not parse.
 */
package com.melbevan.weldevex.feature.driver.privacy.mode.viewmodel

import analytics3.FordAnalytics
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.navigation.DriverPrivacyArgs
import kotlinx.coroutines.launch
import app.navigation5.AppNavigator
import app.navigation5.NavArgsDecoder
import app.api.DriverPrivacyModeUiState
import privacymode.NavigateBack
import app.api.NavigateEvent
import app.api.NavigationTarget
import app.api.OnPrivacyModeChanged
import app.api.OnSaveClicked
import app.api.ResponseCallback
import app.registry.u13a5
import app.registry.u40du459
import app.registry.u40f
import app.registry.u429
import app.registry.u42a
import app.registry.u42f
import app.registry.u43a
import app.registry.u43au459
import app.registry.u905u459
import app.registry.u908u459
import app.registry.u909u459
import app.vehicle.health.GdprRepository
import app.util.AppUtils
import app.util.NavigationHelper

/**
 * State starts as GdprType.UNAVAILABLE with every flag false and stays that way until initState
 * runs.
 */
internal class DriverPrivacyModeViewModel(
    private val appNavigator: AppNavigator,
    private val fordAnalytics: FordAnalytics,
    internal val gdprRepository: GdprRepository,
    safeNavigationArgsHelper: NavArgsDecoder,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<DriverPrivacyModeUiState, ResponseCallback>(
    DriverPrivacyModeUiState(GdprType.UNAVAILABLE, false, false, false),
) {

    /**
     * These ids are written only by initState and are passed unchanged to saveGdprType, null
     * included.
     */
    internal var vehicleId: String? = null
    internal var segmentId: String? = null

    init {
        val argsKey = run {
            val seed = u43au459.`љ`()
            // The seed is XORed with a constant, then toShort().toInt() keeps the low 16 bits and
            // sign-extends them, so 0x1FFFF becomes -1.
            val offset = (seed xor 0xffffd18f.toInt()).toShort().toInt()
            val step = (u43au459.`љ`() xor 0xffffe170.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = u42f("")
            var index = 0
            while (reader.`_҅`()) {
                val codePoint = reader.`п`()
                val codec = u905u459.`י`(codePoint)
                // Infix xor binds looser than arithmetic, so each code is reduced by table[index %
                // size] xor (index * step + offset).
                codes[index] = codec.`ъ`(codec.`Ѝ`(codePoint) - (u40f.`љ`[index % u40f.`љ`.size].toInt() xor index * step + offset))
                index++
            }
            // Only the first index slots hold decoded values, so the string is cut to that length.
            String(codes, 0, index)
        }
        // Navigation args arrive as URL-safe Base64-encoded JSON
        savedStateHandle.get<String>(argsKey)?.let { encodedArgs ->
            val json = String(Base64.decode(encodedArgs, Base64.URL_SAFE), Charsets.UTF_8)
            // If the JSON does not parse to args, initState is skipped and the ids and UNAVAILABLE
            // state are kept.
            AppUtils.fromJson(json, DriverPrivacyArgs::class.java)?.let { args: DriverPrivacyArgs ->
                initState(args)
            }
        }
    }

    /**
     * The ids are stored before the state update and analytics call, so a later save sees them.
     */
    private fun initState(args: DriverPrivacyArgs) {
        vehicleId = args.vehicleId
        segmentId = args.segmentId
        setState { copy(gdprType = args.gdprType) }
        val properties = hashMapOf(setAnalyticProperty(args.gdprType))
        val seed = u42a.`љ`()
        fordAnalytics.trackEvent(u43a.`э`("", (seed xor 0x4ab4).toShort()), properties)
    }

    private fun onPrivacyModeChanged(gdprType: GdprType) {
        setState { copy(gdprType = gdprType) }
    }

    private fun onSaveClicked(gdprType: GdprType) {
        // isLoading is set before the coroutine starts and cleared only after both the save and
        // the tracking call return.
        setState { copy(isLoading = true) }
        viewModelScope.launch {
            gdprRepository.saveGdprType(vehicleId, segmentId, gdprType)
            trackPrivacyModeChanged(gdprType)
            setState { copy(isLoading = false) }
        }
    }

    /**
     * Builds one analytics property whose name is fixed and whose value depends only on whether
     * the type is ALL_DATA_ON.
     */
    private fun setAnalyticProperty(gdprType: GdprType): Pair<String, String> {
        val nameSeed = u908u459.`љ`()
        val propertyName = u429.`ν`("", (nameSeed xor 0x759b).toShort())
        // Every other type, UNAVAILABLE included, takes this branch.
        if (gdprType != GdprType.ALL_DATA_ON) {
            val first = u909u459.`љ`()
            val second = u909u459.`љ`()
            return propertyName to u13a5.`Ꭴ`(
                "",
                (first xor -10139).toShort(),
                (second xor -20833).toShort(),
            )
        }
        val offset = (u40du459.`љ`() xor 12853).toShort().toInt()
        val step = (u40du459.`љ`() xor 1641).toShort().toInt()
        val codes = IntArray("".length)
        val reader = u42f("")
        var index = 0
        while (reader.`_҅`()) {
            val codePoint = reader.`п`()
            val codec = u905u459.`י`(codePoint)
            val decoded = codec.`Ѝ`(codePoint)
            // Here the offset counts twice and the mask is added, not subtracted, so the same loop
            // shape gives a different result.
            val mask = u40f.`љ`[index % u40f.`љ`.size].toInt() xor (offset + offset + index * step)
            codes[index] = codec.`ъ`(mask + decoded)
            index++
        }
        return propertyName to String(codes, 0, index)
    }

    /**
     * Sends the same mode property as the other events, but under its own event name.
     */
    private fun trackCurrentPrivacyMode(gdprType: GdprType) {
        val properties = hashMapOf(setAnalyticProperty(gdprType))
        val eventName = run {
            val offset = (u42a.`љ`() xor 2952).toShort().toInt()
            val step = (u42a.`љ`() xor 0x2d0f).toShort().toInt()
            val codes = IntArray("".length)
            val reader = u42f("")
            var index = 0
            while (reader.`_҅`()) {
                val codePoint = reader.`п`()
                val codec = u905u459.`י`(codePoint)
                val decoded = codec.`Ѝ`(codePoint)
                // This reads as offset xor (index * step), and the result is added to the decoded
                // value, with no table lookup.
                codes[index] = codec.`ъ`((offset xor index * step) + decoded)
                index++
            }
            String(codes, 0, index)
        }
        fordAnalytics.trackEvent(eventName, properties)
    }

    /**
     * Runs from onSaveClicked once saveGdprType has returned.
     */
    internal fun trackPrivacyModeChanged(gdprType: GdprType) {
        val properties = hashMapOf(setAnalyticProperty(gdprType))
        val eventName = run {
            val offset = (u909u459.`љ`() xor 0xffffaa88.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val reader = u42f("")
            var index = 0
            while (reader.`_҅`()) {
                val codePoint = reader.`п`()
                val codec = u905u459.`י`(codePoint)
                // Each code is reduced by offset plus its own index, so successive characters
                // shift by one more each time.
                codes[index] = codec.`ъ`(codec.`Ѝ`(codePoint) - (offset + index))
                index++
            }
            String(codes, 0, index)
        }
        fordAnalytics.trackEvent(eventName, properties)
    }

    private fun updateNavigationEvent(navigationEvent: NavigationTarget) {
        // Only NavigateBack leads to navigation, and any other target is ignored.
        if (navigationEvent is NavigateBack) {
            NavigationHelper.navigateBack(appNavigator)
        }
    }

    override fun reduce(event: ResponseCallback) {
        // Every NavigateEvent is treated as a back navigation whatever it carries, and events that
        // match no branch do nothing.
        when (event) {
            is OnPrivacyModeChanged -> onPrivacyModeChanged(event.gdprType)
            is NavigateEvent -> updateNavigationEvent(NavigateBack)
            is OnSaveClicked -> onSaveClicked(event.gdprType)
            else -> {}
        }
    }
}
