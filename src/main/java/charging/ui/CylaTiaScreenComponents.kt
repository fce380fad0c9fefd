/*
 * Composables for a charger screen. CylaTiaScreen collects the view model's state and passes it to
 * CylaTiaContent. CylaTiaContent stacks a title, a details card and a history card in a scrolling
 * column. While the state's isLoading flag is true, the title shows a placeholder shape instead of
 * text. User actions go back to the view model through CylaTiaActionLambda and ChargerEventLambda
 * objects, each built with the view model and a numeric code. A launched effect runs
 * ShareSheetEffect whenever the state's share file changes.
 */
package charging.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.cards.MonthYearPickerData
import com.melbevan.weldevex.feature.home.charging.model.ChargeHistoryCardData
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsItem
import com.melbevan.weldevex.feature.home.charging.model.CylaTiaDetailsUiType
import com.melbevan.weldevex.feature.home.charging.model.state.CylaTiaUiState
import com.melbevan.weldevex.feature.home.charging.viewmodel.DriverCylaTiaViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.headlineMedium
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import placeholder.Placeholder

@Composable
fun ChargerTitle(name: String, isLoading: Boolean) {
    if (isLoading) {
        // The placeholder is a fixed 195 by 24 dp block with a 36 dp top inset, not the 32 dp used
        // for the text.
        Placeholder(
            Modifier
                .padding(start = 16.dp, top = 36.dp)
                .size(
                    width = 195.dp,
                    height = 24.dp
                ),
            shape = RoundedCornerShape(size = 4.dp)
        )
    } else {
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 32.dp),
            text = name,
            color = FordTheme.colors.primaryText,
            style = headlineMedium,
        )
    }
}

@Composable
fun CylaTiaScreen(
    viewModel: DriverCylaTiaViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and each
    // new state emitted triggers recomposition through the delegated property.
    val data by viewModel.state.collectAsStateWithLifecycle()

    AppTheme(false) {
        // The callback objects are created anew on each recomposition of this scope, each holding
        // the same view model with a different code.
        CylaTiaContent(
            data = data,
            modifier = Modifier.fillMaxSize(),
            onMonthYearSelected = CylaTiaActionLambda(viewModel, 1),
            onDownloadClicked = ChargerEventLambda(viewModel, 4),
            onResetShareIntentInfo = ChargerEventLambda(viewModel, 5),
        )
    }
}

@Composable
fun DetailsCard(item: CylaTiaDetailsItem, isLoading: Boolean, statusColor: Color?) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        shape = RoundedCornerShape(size = 8.dp),
        colors = CardDefaults.cardColors(containerColor = FordTheme.colors.cardSurface)
    ) {
        // statusColor may be null, and it is passed through unchanged to the card content.
        ChargerDetailsCardContent(isLoading, item, statusColor)
    }
}

@Composable
internal fun CylaTiaContent(
    data: CylaTiaUiState,
    modifier: Modifier,
    onMonthYearSelected: CylaTiaActionLambda,
    onDownloadClicked: ChargerEventLambda,
    onResetShareIntentInfo: ChargerEventLambda,
) {
    // The context is read here during composition because LocalContext cannot be read inside the
    // LaunchedEffect block below, which runs as a coroutine outside composition.
    val context = LocalContext.current

    // The modifier passed in comes first, so the background, size and scroll are added after the
    // caller's own modifiers.
    Column(
        modifier = modifier
            .background(FordTheme.colors.screenBackground)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChargerTitle(
            name = data.ownerChargerNameTitle,
            isLoading = data.isLoading
        )
        DetailsCard(
            item = data.ownerChargerDetailsItem,
            isLoading = data.isLoading,
            statusColor = getChargingStatusColor(data.ownerChargerDetailsItem.uiType)
        )
        ChargeHistoryCard(
            Modifier,
            data = data.ownerChargingHistoryCard,
            onMonthYearSelected = { month, year -> onMonthYearSelected(month, year) },
            onDownloadClicked = onDownloadClicked
        )
    }

    // The effect starts on first composition and restarts only when shareSheetIntentFile changes,
    // which cancels any run still in progress; recompositions with an equal file do not run it
    // again.
    LaunchedEffect(key1 = data.shareSheetIntentFile) {
        ShareSheetEffect(data, context, onResetShareIntentInfo)

    }

}

@Composable
fun getChargingStatusColor(uiType: CylaTiaDetailsUiType): Color? {
    // Charging and Complete share one colour, and every other uiType gets null.
    return when(uiType) {
        is CylaTiaDetailsUiType.Charging,
        is CylaTiaDetailsUiType.Complete -> {
            FordTheme.colors.chargingColour
        }
        is CylaTiaDetailsUiType.Fault -> {
            FordTheme.colors.faultColour
        }
        else -> {
            null
        }
    }

}

val defaultSelection = 0
private val initialisation = ChargeHistoryCardData(
    datePickerData = MonthYearPickerData(
        months = Month.entries.map {
            // Each month is paired with its full name in the device's default locale, so
            // Month.MARCH becomes "March" under an English locale.
            Pair(
                it,
                it.getDisplayName(
                    TextStyle.FULL,
                    Locale.getDefault()
                )
            )
        },
        years = listOf(2022, 2023, 2024).map { Pair(it, it.toString()) },
        preSelected = Pair(Month.FEBRUARY, 2023),
    ),
    dateText = "March 2024",
    4,
    energyDelivered = "1,326",
    true,
    false,
    false,
    false
)
