package charging.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import app.calmelio.CloseEvent
import app.calmelio.DateSelectedEvent
import app.calmelio.FleetChargersTitleUpdater
import app.resources.StringResources

import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel

import java.time.Month

/** Title bar of the fleet chargers screen; its action sends a new CloseEvent each time. */
internal fun ChargersTitleBar(viewModel: FleetChargersViewModel): @Composable () -> Unit =
    {
        com.bumptech.glide.d.b(
            stringResource(StringResources.fleet_chargers),
            onNavigationClick = { viewModel.onEvent(CloseEvent()) }
        )
    }

/** Forwards the selected month and year to the viewModel. */
internal fun ChargersMonthYearSelected(viewModel: FleetChargersViewModel): (Month, Int) -> Unit =
    { month, year ->
        viewModel.onEvent(DateSelectedEvent(month, year))
    }

/** Stores the path and authority of a file to share in the viewModel state. */
internal fun ChargersShareFileUpdater(viewModel: FleetChargersViewModel): (String, String) -> Unit =
    { path, authority ->
        viewModel.setState(FleetChargersTitleUpdater(path, authority))
    }
