/*
 * Builds the fleet chargers screen. The screen collects the view model's state and hands it, with
 * the view model, to a content lambda inside a light theme. ChargersPager shows a two-tab row
 * above a horizontal pager and uses launched effects to keep a saved tab index and the pager page
 * in step. It also watches the share-file field of the UI state. Each tab has its own content
 * composable, and sharePdfFile opens a cached PDF through a FileProvider URI and a chooser.
 */
package charging.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mapping.ResponseMappingLambda
import app.resources.AppResources.Drawables
import app.resources.AppResources.StringResources
import app.ui.components.TabRowWithTabs
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargerTab
import com.melbevan.weldevex.feature.home.charging.model.state.FleetChargersUiState
import com.melbevan.weldevex.feature.home.charging.model.state.CalmeLioErrorState
import com.melbevan.weldevex.feature.home.charging.viewmodel.FleetChargersViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.titleMedium
import java.io.File
import java.time.Month
import ui.message.MessageScreen

@Composable
fun FleetChargersScreen(
    model: FleetChargersViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and the
    // State object itself is passed on, not a snapshot of its value.
    val state = model.state.collectAsStateWithLifecycle()

    FordTheme(darkTheme = false) {
        // The returned composable lambda is invoked directly with the current composer and a
        // changed mask of 0, so it renders as part of this composition.
        FleetChargersContentLambda(
            state,
            model
        ).invoke(currentComposer, 0)
    }
}

@Composable
fun ChargersPager(
    uiState: FleetChargersUiState,
    modifier: Modifier,
    mapping: ResponseMappingLambda,
    callbacks: (Month, Int) -> Unit,
    dispatcher: () -> Unit,
    shareDispatcher: () -> Unit
) {
    val context = LocalContext.current
    // rememberSaveable keeps the selected tab across configuration changes and recreation,
    // starting on index 0.
    val saveableTabIndex = rememberSaveable { mutableIntStateOf(0) }

    // List order fixes the indices: 0 is the home chargers tab and 1 is my charger, and the
    // pager's page count follows the list size, giving two pages.
    val tabs = listOf(StringResources.home_chargers, StringResources.my_charger)

    val pagerState = rememberPagerState(pageCount = { tabs.size })

    // Keep the selected tab and the pager page in sync in both directions
    LaunchedEffect(saveableTabIndex.intValue) {
        // Keyed on the tab index, so each change cancels the running effect and starts a new one
        // with the new index.
        ScrollToPageEffect(pagerState, saveableTabIndex)
    }

    // Keyed on currentPage, so every settled page change restarts this coroutine and hands the new
    // page to the sync call.
    LaunchedEffect(pagerState.currentPage) {
        CurrentPageSync(pagerState, saveableTabIndex)
    }

    // The pager state is remembered, so this key stays stable and the observer runs once for as
    // long as this composable stays in the composition.
    LaunchedEffect(pagerState) {
        PageChangeObserver(pagerState, mapping)
    }

    // Re-runs only when shareSheetIntentFile changes to a different value, including a change to
    // null; a repeated equal value does not trigger it again.
    LaunchedEffect(uiState.shareSheetIntentFile) {
        ShareFileEffect(uiState, context, shareDispatcher)
    }

    Column(
        modifier = modifier
            .background(FordTheme.colors.background)
            .fillMaxSize()
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The tab row reads the saved index, so it recomposes whenever a tap or the page sync
        // changes that index.
        TabRowWithTabs(
            selectedTabIndex = saveableTabIndex.intValue,
            Modifier,
            tabs = {
                ScreenComposableLambda(
                    options = tabs,
                    tabIndex = saveableTabIndex
                )
            }
        )

        // The pager handles horizontal swipes, and verticalScroll lets a page taller than the
        // screen scroll; each page is built from its index.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState()),
            verticalAlignment = Alignment.Top
        ) { page ->
            ChargersPageContent(uiState, callbacks, dispatcher)(this, page)
        }
    }
}

@Composable
fun HomeChargersTabContent(
    tab: FleetChargerTab.HomeChargersTab,
    callbacks: (Month, Int) -> Unit,
    dispatcher: () -> Unit
) {
    Column(verticalArrangement = Arrangement.Top) {
        ChargeHistoryCard(
            modifier = Modifier,
            data = tab.fleetChargingHistoryCard,
            onMonthYearSelected = callbacks,
            onDownloadClicked = dispatcher
        )

        Text(
            text = stringResource(StringResources.charger_status),
            modifier = Modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 0.dp),
            color = FordTheme.colors.textColor,
            style = titleMedium
        )

        // The 44dp bottom padding leaves space below the last card on the page.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 44.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            // The card content lambda is invoked with the card's ColumnScope as its receiver.
            HomeChargersCardContentLambda(tab).invoke(this, currentComposer, 0)
        }
    }
}

@Composable
fun MyChargerTabContent(
    tab: FleetChargerTab.MyChargerTab,
    callbacks: (Month, Int) -> Unit,
    dispatcher: () -> Unit
) {
    // Only NoChargersAssociatedError replaces the tab with a message; any other error state, or
    // none, falls through to the normal title, details and history.
    if (tab.errorState == CalmeLioErrorState.NoChargersAssociatedError) {
        Column(
            modifier = Modifier.padding(top = 48.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The positional nulls fill the remaining parameters of showMessage that this screen
            // does not use.
            MessageScreen.showMessage(
                primaryIcon = Drawables.ic_charging_station,
                null,
                titleId = StringResources.no_charger,
                descriptionId = StringResources.no_charger_associated_FM,
                null,
                null,
                null,
                null
            )
        }
    } else {
        Column(verticalArrangement = Arrangement.Top) {
            ChargerTitle(
                name = tab.ownerChargerNameTitle,
                isLoading = tab.isLoading
            )

            DetailsCard(
                item = tab.ownerChargerDetailsItem,
                isLoading = tab.isLoading,
                statusColor = statusColor(tab.ownerChargerDetailsItem.uiType)
            )

            ChargeHistoryCard(
                modifier = Modifier,
                data = tab.ownerChargingHistoryCard,
                onMonthYearSelected = callbacks,
                onDownloadClicked = dispatcher
            )
        }
    }
}

fun sharePdfFile(context: Context, filePath: String, authority: String) {
    // filePath is resolved relative to the app cache directory. The authority must name a
    // FileProvider whose paths cover that file, or getUriForFile throws IllegalArgumentException.
    val contentUri = FileProvider.getUriForFile(
        context,
        authority,
        File(context.cacheDir, filePath)
    )

    // ACTION_VIEW with the read grant lets the chosen app open the content URI without file access
    // of its own.
    val viewIntent = Intent().apply {
        action = Intent.ACTION_VIEW
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        setDataAndType(contentUri, "application/pdf")
    }

    // Wrapping the intent in a chooser asks the user for a viewer each time; the null title leaves
    // the system default.
    context.startActivity(Intent.createChooser(viewIntent, null))
}
