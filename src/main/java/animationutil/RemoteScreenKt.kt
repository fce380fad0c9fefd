/*
 * Renders a bottom-sheet panel of remote vehicle commands from a UiState whose data is a
 * GarsaNexBottomSheetUiData. Screen stacks Title, Header, Body and Message in a centered column.
 * Body picks a spinner, a row of command buttons or a reload tile from the state's subtype.
 * Buttons derives each button's icon, border and background colors from its RemoteState and
 * RemoteControl, then passes rebuilt button data to RippleButton. resolveColor ties the tint of
 * the header icons to the state of the first button, and every color is read from the theme's
 * getColors().
 */
package animationutil

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.AppResources
import app.ui.components.showCircularProgress
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteControl
import com.melbevan.weldevex.feature.vehicle.remote.commands.model.RemoteState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyTextStyle
import com.melbevan.weldevex.lib.ui.compose.themes.titleTextStyle

@Composable
fun Screen(state: UiState<*, ErrorState>) {
    // The column has 16dp side padding, 28dp bottom padding and no top padding. Its 200dp minimum
    // height keeps it at least that tall even when Body shows only a spinner.
    Column(
        modifier =
            Modifier
                .padding(
                    top = 0.dp,
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 28.dp,
                ).fillMaxWidth()
                .defaultMinSize(minHeight = 200.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Every UiState passed here, including Loading and Error, must carry
        // GarsaNexBottomSheetUiData as data, or these casts throw.
        Title((state.data as GarsaNexBottomSheetUiData).title)
        // Header takes the whole data object because it reads the icons, the description, the
        // spinner flag and remoteButtons, which it uses for the icon tint.
        Header(state.data as GarsaNexBottomSheetUiData)
        Body(state)
        // When label is null, Message emits nothing, not even its 12dp top padding.
        Message((state.data as GarsaNexBottomSheetUiData).label)
    }
}

@Composable
fun Header(uiData: GarsaNexBottomSheetUiData) {
    // Absolute arrangement does not mirror in right-to-left layouts. The row is not width-filling,
    // so it sizes to its icons, text and spinner.
    Row(
        modifier =
            Modifier
                .padding(top = 12.dp)
                .defaultMinSize(minHeight = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Absolute.SpaceAround,
    ) {
        // Size is applied before padding, so the 24dp box reserves 8dp at the end and the icon
        // draws in a 16dp-wide area. A Color.Unspecified tint from resolveColor leaves the
        // painter's own colors, because Icon applies no tint filter for that value.
        uiData.leadingDescIcon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                tint = resolveColor(uiData.remoteButtons),
                modifier = Modifier.size(24.dp).padding(end = 8.dp),
            )
        }
        val text = stringResource(uiData.description)
        Text(
            text = text,
            color = FordTheme.getColors().bodyTextColor,
            style = bodyTextStyle,
        )

        uiData.trailingDescIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                tint = resolveColor(uiData.remoteButtons),
                modifier = Modifier.size(24.dp).padding(start = 8.dp),
            )
        }
        // The Box is always composed with its 8dp start padding, and showLoadingSpinner is passed
        // as showProgress to decide whether the spinner appears.
        Box(modifier = Modifier.padding(start = 8.dp)) {
            showCircularProgress(
                showProgress = uiData.showLoadingSpinner,
                size = 16.dp,
                color = FordTheme.getColors().spinnerColor,
                strokeWidth = 2.dp,
            )
        }
    }
}

@Composable
fun Message(label: Int?) {
    label?.let {
        val text = stringResource(label)
        Text(
            text = text,
            modifier =
                Modifier
                    .padding(top = 12.dp),
            color = FordTheme.getColors().bodyTextColor,
            style = bodyTextStyle,
        )
    }
}

@Composable
fun Body(state: UiState<*, ErrorState>) {
    // Initial and Loading share the spinner, Content shows the buttons and Error shows the reload
    // tile. Any other UiState subtype leaves the body area empty.
    when (state) {
        is UiState.Initial, is UiState.Loading -> {
            Loading()
        }
        is UiState.Content -> {
            Buttons((state.data as GarsaNexBottomSheetUiData).remoteButtons)
        }
        is UiState.Error -> {
            ReloadButton((state.data as GarsaNexBottomSheetUiData).onReload)
        }
        else -> {}
    }
}

@Composable
fun Buttons(remoteButtons: List<NewRemoteButtonUiData>) {
    Row(
        modifier =
            Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Every button column gets weight 1, so the buttons split the width left after the 24dp
        // gaps equally. For example, three buttons in a 328dp row each get (328 - 48) / 3 ≈
        // 93.3dp.
        remoteButtons.forEach {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val remoteControl = it.control
                val remoteState = it.state
                // Disabled is checked first, so a disabled CLIMATE_STOP still gets the disabled
                // color. Otherwise Successful and CLIMATE_STOP both use onAccentColor, and every
                // other case uses accentColor.
                val iconColor =
                    when {
                        remoteState == RemoteState.Disabled -> FordTheme.getColors().disabledContentColor
                        remoteState == RemoteState.Successful ||
                            remoteControl == RemoteControl.CLIMATE_STOP -> FordTheme.getColors().onAccentColor
                        else -> FordTheme.getColors().accentColor
                    }

                val borderColor =
                    if (remoteState == RemoteState.Disabled) {
                        FordTheme.getColors().disabledOutlineColor
                    } else {
                        FordTheme.getColors().outlineColor
                    }

                // This follows the same precedence as iconColor. Successful and CLIMATE_STOP
                // buttons get an accent fill with an onAccent icon, and the others get a surface
                // fill with an accent icon.
                val backgroundColor =
                    when {
                        remoteState == RemoteState.Disabled -> FordTheme.getColors().disabledSurfaceColor
                        remoteState == RemoteState.Successful ||
                            remoteControl == RemoteControl.CLIMATE_STOP -> FordTheme.getColors().accentColor
                        else -> FordTheme.getColors().surfaceColor
                    }

                // Every field is copied from the incoming item except the three colors, so any
                // colors the caller set are replaced by the ones derived above.
                RippleButton(
                    data =
                        NewRemoteButtonUiData(
                            control = remoteControl,
                            onLongPressedBegin = it.onLongPressedBegin,
                            onLongPressedFinished = it.onLongPressedFinished,
                            onClicked = it.onClicked,
                            state = remoteState,
                            text = it.text,
                            isEnabled = it.isEnabled,
                            shouldAnimateIcon = it.shouldAnimateIcon,
                            iconRes = it.iconRes,
                            iconColor = iconColor,
                            borderColor = borderColor,
                            backgroundColor = backgroundColor,
                        ),
                )
                // The caption appears under the button only when text is non-null. The inner it
                // shadows the button item and refers to the string resource id.
                it.text?.let {
                    val text = stringResource(it)
                    Text(
                        text = text,
                        modifier =
                            Modifier.padding(
                                top = 8.dp,
                                bottom = 4.dp,
                            ),
                        color = FordTheme.getColors().bodyTextColor,
                        style = bodyTextStyle,
                    )
                }
            }
        }
    }
}

@Composable
fun ReloadButton(onReload: () -> Unit) {
    // Modifier order matters here. The padding comes first, so the 24dp gap stays outside the
    // click area. Clipping comes before the border, background and clickable, so all three follow
    // the 8dp rounded shape across the full 56dp tile.
    Box(
        modifier =
            Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .height(56.dp)
                .clip(shape = RoundedCornerShape(size = 8.dp))
                .border(
                    width = 1.dp,
                    color = FordTheme.getColors().outlineColor,
                    shape = RoundedCornerShape(size = 8.dp),
                ).background(FordTheme.getColors().surfaceColor)
                .clickable(
                    onClick = onReload,
                ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(AppResources.Drawables.ic_refresh),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = FordTheme.getColors().refreshIconColor,
        )
    }
}

@Composable
fun Loading() {
    // The Box has the same 24dp top padding and 56dp height as ReloadButton, so the body takes the
    // same space in the loading and error states.
    Box(
        modifier =
            Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .height(56.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The literal true shows the progress indicator unconditionally, unlike the flag-driven
        // spinner in Header.
        showCircularProgress(
            true,
            size = 24.dp,
            color = FordTheme.getColors().spinnerColor,
            strokeWidth = 3.dp,
        )
    }
}

@Composable
fun Title(title: Int) {
    // Unlike Message's label, the title is a non-null string resource id, so a title is always
    // composed.
    val titleString = stringResource(title)
    Text(
        text = titleString,
        color = FordTheme.getColors().titleTextColor,
        style = titleTextStyle,
    )
}

// The tint follows the state of the first button; without buttons a neutral color is used.
@Composable
fun resolveColor(remoteButtons: List<NewRemoteButtonUiData>): Color {
    // Only the first state decides the result, even though the whole list is mapped. For example,
    // [Successful, Disabled] gives successColor, [Disabled, Successful] gives Color.Unspecified,
    // and an empty list gives neutralIconColor.
    return remoteButtons.map {
        it.state
    }.run {
        if (isNotEmpty()) {
            when (first()) {
                RemoteState.Successful -> FordTheme.getColors().successColor
                else -> Color.Unspecified
            }
        } else {
            FordTheme.getColors().neutralIconColor
        }
    }
}
