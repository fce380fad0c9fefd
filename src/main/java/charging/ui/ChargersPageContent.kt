/*
 * Returns a pager page lambda that picks a tab composable by page index, passing both tabs the
 * same title updater and action callback.
 */
package charging.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState
import java.time.Month

/**
 * Content lambda for each HorizontalPager page.
 */
internal val ChargersPageContent = { uiState: FleetChargersUiState,
                                    titleUpdater: (month: Month, year: Int) -> Unit,
                                    onAction: () -> Unit ->
    val pageContent: @Composable PagerScope.(page: Int) -> Unit = { page ->
        when (page) {
            0 -> HomeChargersTabContent(uiState.homeChargersTab, titleUpdater, onAction)
            // Indexes other than 0 and 1 fall through the when, which has no else branch, so such
            // pages render nothing.
            1 -> MyChargerTabContent(uiState.myChargerTab, titleUpdater, onAction)
        }
    }
    pageContent
}
