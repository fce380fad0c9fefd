/*
 * Holds the arguments of one of three composables in shared slots and replays that composable when
 * invoked as a no-argument composable function. Each constructor stores a fixed kind, spreads its
 * parameters over arg1 to arg4 and flag, and keeps an Int in changed. invoke then switches on kind
 * and casts the slots back to the types that constructor stored. Kind 0 redraws the trip stats
 * section, kind 1 the date selector section and kind 2 the trip editor. The slots are read-only,
 * so a replayed call always uses the values captured at construction.
 */
package app.driver.ui

import androidx.compose.runtime.Composable
import app.logbook.edit3.ScreenActionHandler
import app.logbook.edit3.ViewModelEventHandler
import app.logbook.edit3.tripEditor
import app.driver.ui.StatsSection as TripStatsSection
import com.melbevan.weldevex.feature.vehicle.location.history.model.FormattedDateAndTime
import com.melbevan.weldevex.lib.model.logbook.LogbookTrip
import ui.dialog.LogbookDetailsState

// Shared recompose lambda; kind selects which composable is called again.
class DispatchingComposableLambda : @Composable () -> Unit {
    /**
     * Set only by the constructors, to 0, 1 or 2; it decides both how the slots are laid out and
     * which composable invoke calls.
     */
    val kind: Int
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?
    val arg4: Any?
    val flag: Boolean
    /**
     * Changed mask of the decompiled restart form; the plain composable calls below do not use it.
     */
    val changed: Int

    /**
     * Kind 0 puts the four strings into arg1 to arg4 in order, matching the four String positions
     * of the stats section call.
     */
    constructor(str: String, str2: String, str3: String, str4: String, z: Boolean, i: Int) {
        this.kind = 0
        this.arg1 = str
        this.arg2 = str2
        this.arg3 = str3
        this.arg4 = str4
        this.flag = z
        this.changed = i
    }

    constructor(
        z: Boolean,
        formattedDateAndTime: FormattedDateAndTime,
        function1: (Nothing) -> Unit,
        function0: () -> Unit,
        function02: () -> Unit,
        i: Int
    ) {
        this.kind = 1
        this.flag = z
        this.arg1 = formattedDateAndTime
        this.arg2 = function1
        this.arg3 = function0
        this.arg4 = function02
        this.changed = i
    }

    constructor(
        logbookDetailsState: LogbookDetailsState,
        logbookTrip: LogbookTrip,
        z: Boolean,
        screenActionHandler: ScreenActionHandler,
        viewModelEventHandler: ViewModelEventHandler,
        i: Int
    ) {
        this.kind = 2
        this.arg1 = logbookDetailsState
        this.arg2 = logbookTrip
        this.flag = z
        this.arg3 = screenActionHandler
        this.arg4 = viewModelEventHandler
        this.changed = i
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        when (this.kind) {
            0 -> {
                TripStatsSection(
                    this.arg1 as String,
                    this.arg2 as String,
                    this.arg3 as String,
                    this.arg4 as String,
                    this.flag
                )
            }
            1 -> {
                DateSelectorSection(
                    this.flag,
                    this.arg1 as FormattedDateAndTime,
                    this.arg2 as (Any?) -> Unit,
                    this.arg3 as () -> Unit,
                    this.arg4 as () -> Unit
                )
            }
            else -> {
                // Reached for kind 2, whose constructor stores the state, trip and both handlers
                // in exactly the order these casts expect.
                tripEditor(
                    this.arg1 as LogbookDetailsState,
                    this.arg2 as LogbookTrip,
                    this.flag,
                    this.arg3 as ScreenActionHandler,
                    this.arg4 as ViewModelEventHandler
                )
            }
        }
    }
}
