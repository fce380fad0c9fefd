/*
 * Renders the privacy-mode settings screen: a two-option radio list, a save button, and success or
 * error banners driven by a DriverPrivacyModeUiState. PrivacyModeScreen obtains the view model
 * through Hilt, forces the light theme and hands the model to the scaffold imported under the
 * alias PrivacyModeScaffoldContent. PrivacyModeContent draws the form from the state it is given
 * and reports choices through two GdprSelectionHandler callbacks. It never changes the state
 * itself, so the selected row only moves once the caller supplies a new uiState.
 * PrivacyStatusMessage is shown by PrivacyModeContent only when one of the banner flags is set.
 */
package app.privacy

import app.api.DriverPrivacyModeUiState
import app.listitem.ListItemControlButton
import app.listitem.ListItemRadioButtonData
import app.resources.Drawables
import app.resources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables
import app.ui.components.LoadingComponents
import app.ui.components.showBanner
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.melbevan.weldevex.feature.driver.privacy.mode.viewmodel.DriverPrivacyModeViewModel
import com.melbevan.weldevex.lib.model.gdpr.GdprType
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import app.privacy.PrivacyModeScaffold as PrivacyModeScaffoldContent

@Composable
fun PrivacyStatusMessage(showSuccessfulBanner: Boolean, showErrorBanner: Boolean) {
    // remember has no keys, so this flag is computed once from the flags seen on first composition
    // and later parameter changes don't reset it; only a banner's dismiss callback changes it.
    val isBannerVisible = remember {
        mutableStateOf(showSuccessfulBanner || showErrorBanner)
    }
    // The 32dp top gap is kept only while the flag is true, so dismissing a banner removes the
    // spacing above the column.
    val modifier = if (isBannerVisible.value) Modifier.padding(top = 32.dp) else Modifier
    Column(modifier = modifier) {
        // The two checks are independent: if both flags are true, the success and error banners
        // are stacked in this order.
        if (showSuccessfulBanner) {
            showBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(FordTheme.colors.successBackground)
                    .border(
                        1.dp,
                        FordTheme.colors.successBorder,
                        RoundedCornerShape(8.dp)
                    ),
                title = stringResource(StringResources.privacy_status_saved),
                body = stringResource(StringResources.it_might_take_up_to),
                bodyColor = FordTheme.colors.successBody,
                titleColor = FordTheme.colors.successTitle,
                iconColor = FordTheme.colors.successBody,
                onDismiss = { isBannerVisible.value = false },
                iconRes = Drawables.ic_info_green
            )
        }
        // The error banner is given a body but no title, unlike the success banner above.
        if (showErrorBanner) {
            showBanner(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(FordTheme.colors.errorBackground)
                    .border(
                        1.dp,
                        FordTheme.colors.errorBorder,
                        RoundedCornerShape(8.dp)
                    ),
                body = stringResource(StringResources.couldnt_change_privacy_status),
                bodyColor = FordTheme.colors.errorBody,
                titleColor = FordTheme.colors.errorTitle,
                onDismiss = { isBannerVisible.value = false },
                iconRes = Drawables.ic_info_red
            )
        }
    }
}

@Composable
fun PrivacyModeContent(
    modifier: Modifier,
    uiState: DriverPrivacyModeUiState,
    onPrivacyModeChanged: GdprSelectionHandler,
    onSaveClicked: GdprSelectionHandler
) {
    // Without a key, this holds the gdprType from the first composition, i.e. the type the screen
    // opened with, even after later uiState updates change the selection.
    val currentGdprType = remember { uiState.gdprType }
    val bannerVisible = remember { mutableStateOf(false) }
    // While saving, the overlay replaces the whole form; the early return skips the column below,
    // so no options or save button are composed.
    if (uiState.isLoading) {
        LoadingComponents.LoadingOverlay(
            title = StringResources.saving,
            icon = Drawables.ic_driver_privacy
        )
        return
    }
    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // List order sets the display order and the divider rule below: ALL_DATA_ON is row 0 and
        // GPS_OFF is row 1.
        val radioOptions = listOf(
            GdprType.ALL_DATA_ON to stringResource(StringResources.all_data_on),
            GdprType.GPS_OFF to stringResource(StringResources.gps_tracking_off)
        )

        // Checking the flags here means PrivacyStatusMessage, and its padded column, is absent
        // entirely when neither banner applies.
        if (uiState.showSuccessfulBanner || uiState.showErrorBanner) {
            PrivacyStatusMessage(
                showSuccessfulBanner = uiState.showSuccessfulBanner,
                showErrorBanner = uiState.showErrorBanner
            )
        }

        val textPrimary = FordTheme.colors.textPrimary
        Text(
            text = stringResource(StringResources.two_privacy_states),
            modifier = Modifier.padding(top = 32.dp),
            color = textPrimary,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = stringResource(StringResources.all_data_includes),
            modifier = Modifier.padding(top = 16.dp, bottom = 16.dp),
            color = FordTheme.colors.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )

        Column(
            modifier = Modifier.clip(RoundedCornerShape(8.dp)),
            verticalArrangement = Arrangement.Top
        ) {
            // With two options, lastIndex is 1, so only row 0 gets a divider and the last row sits
            // flush against the clipped rounded bottom.
            radioOptions.forEachIndexed { index, pair ->
                ListItemControlButton(
                    args = ListItemRadioButtonData(
                        headlineText = pair.second,
                        // Any type other than ALL_DATA_ON selects the GPS-off option
                        isSelected = if (pair.first == GdprType.ALL_DATA_ON) uiState.gdprType == GdprType.ALL_DATA_ON else uiState.gdprType != GdprType.ALL_DATA_ON,
                        onSelected = {
                            onPrivacyModeChanged(pair.first)
                            bannerVisible.value = pair.first != currentGdprType
                        },
                        showDivider = index != radioOptions.lastIndex
                    )
                )
            }
        }

        Box(
            modifier = Modifier
                .padding(top = 64.dp)
                .align(Alignment.CenterHorizontally)
        ) {
            // Save sends uiState.gdprType, the type currently in the state after any
            // onPrivacyModeChanged round trip, not a value held locally by this composable.
            ButtonComposables.SelectableButton(
                buttonArgs = ButtonArgs(
                    text = stringResource(StringResources.save),
                    onClick = {
                        onSaveClicked(uiState.gdprType)
                        bannerVisible.value = false
                    }
                )
            )
        }
    }
}

/**
 * The default argument resolves the view model through Hilt's hiltViewModel, so callers can pass
 * their own model instead.
 */
@Composable
internal fun PrivacyModeScreen(model: DriverPrivacyModeViewModel = hiltViewModel()) {
    FordTheme(darkTheme = false) {
        // This calls PrivacyModeScaffold through the import alias, passing the same model on.
        PrivacyModeScaffoldContent(model)
    }
}
