/*
 * Packs one of five UI actions into a single no-argument callable, picked by kind, with four
 * untyped slots whose meaning depends on that kind. Each call casts the slots back to the types
 * its branch expects, so the constructor values must match that branch. Kinds 0 to 3 cover a
 * month-year confirm, a vehicle pick, a GDPR type choice and navigation to the driver privacy
 * screen. Any other kind sends a trip category change.
 */
package app.ui.cards

import android.util.Base64
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.logbook.edit3.ViewModelEventHandler
import app.navigation5.DriverPrivacyModeScreen
import app.util.AppUtils
import app.util.NavigationHelper
import app.vehiclehealth.ui.GdprUiStateMapper
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.model.logbook.TripCategory
import com.melbevan.weldevex.lib.model.navigation.DriverPrivacyArgs
import com.melbevan.weldevex.lib.model.subscription.SubscriptionType
import com.melbevan.weldevex.lib.model.vehicle.Vehicle
import java.time.Month
import ui.dialog.LogbookDetailsState
import ui.dialog.TripFormChangedEvent

class ActionThunk(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
) : () -> Unit {

    /**
     * Places the category-change arguments into the slots as kind 4, which the else branch
     * handles: handler first, details second, open flag third, entry last.
     */
    internal constructor(
        viewModel: ViewModelEventHandler,
        details: LogbookDetailsState,
        entry: Map.Entry<TripCategory, *>,
        state: MutableState<Boolean>,
    ) : this(4, viewModel, details, state, entry)

    override fun invoke() {
        when (kind) {
            // Reads the month and year states at call time and passes them to the callback before
            // running the follow-up action.
            0 -> {
                (primary as (Month, Int) -> Unit).invoke(
                    (tertiary as MutableState<Month>).value,
                    (quaternary as MutableIntState).intValue,
                )
                (secondary as () -> Unit).invoke()
            }
            1 -> {
                val vehicle = primary as Vehicle
                // An FTE vehicle only fires the callback with true; any other vehicle is stored
                // and its flag set to true.
                if (vehicle.subscriptionType == SubscriptionType.FTE) {
                    (secondary as (Boolean) -> Unit).invoke(true)
                } else {
                    (tertiary as MutableState<Vehicle?>).value = vehicle
                    (quaternary as MutableState<Boolean?>).value = true
                }
            }
            2 -> {
                // The flag becomes true only when the chosen first value differs from the held
                // GDPR type, so choosing the same type sets it false.
                val pair = secondary as Pair<Any?, *>
                (primary as (Any?) -> Unit).invoke(pair.first)
                (tertiary as MutableState<Boolean>).value = (quaternary as GdprType) != pair.first
            }
            3 -> {
                val mapper = primary as GdprUiStateMapper
                val navigator = mapper.appNavigator
                val screen = DriverPrivacyModeScreen.INSTANCE
                val args = DriverPrivacyArgs(
                    secondary as String,
                    tertiary as String,
                    quaternary as GdprType,
                )

                val jsonString = AppUtils.toJsonString(args)
                // Navigation arguments are passed as URL-safe Base64 of the JSON
                val encodedArgs = Base64.encodeToString(jsonString.toByteArray(Charsets.UTF_8), Base64.URL_SAFE)
                // The encoded JSON is attached under KEY_DRIVER_PRIVACY_ARGS to the privacy
                // screen's route.
                val navPath = AppUtils.buildRoute(screen.apiKey, "KEY_DRIVER_PRIVACY_ARGS" to encodedArgs)
                NavigationHelper.navigate(navigator, navPath, null, false, 14)
            }
            else -> {
                val eventData = secondary as LogbookDetailsState
                val entry = quaternary as Map.Entry<*, *>
                // Copies the current payload with only the category replaced by the entry's key,
                // sends it, then clears the flag.
                val mappedEvent = TripFormChangedEvent(
                    eventData.content.payload.copy(category = entry.key as TripCategory),
                )
                (primary as (TripFormChangedEvent) -> Unit).invoke(mappedEvent)
                (tertiary as MutableState<Boolean>).value = false
            }
        }
    }
}
