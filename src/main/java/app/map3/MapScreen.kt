/*
 * Renders the map by wiring shared screen state into MapLayout. MapScreen collects credentials and
 * the map style from ScreenStates, passes the credentials to SDK setup, and forwards its callbacks
 * plus the holder's marker and camera flows. ApplyDarkThemeStyle writes the style that MapScreen
 * reads, so a system theme change comes back as a recomposition. rememberMapStateHolder keeps the
 * holder across recreation through its saver.
 */
package app.map3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import app.map.MapContent as MapLayout
import app.model3.DarkMapStyle
import app.model3.LightMapStyle
import app.model3.MapStyle
import app.util.AppUtils
import com.melbevan.map.model.v2.FordMapMarker

@Composable
fun MapScreen(
    menuContent: () -> Modifier,
    logoPadding: () -> PaddingValues,
    mapContent: () -> List<FordMapMarker>,
    mapStateHolder: MapStateHolder,
    showUserLocation: () -> Boolean = { false },
    bottomSheet: () -> Boolean = { true },
    fabContent: () -> Unit = {},
    onMapClick: (Any?) -> Unit = {},
    onDismiss: (Any?) -> Unit = {},
    onBack: (Any?, Any?) -> Unit = { _, _ -> },
    darkTheme: Boolean = false
) {

    val hereCredentials = ScreenStates.placeholderState.collectAsState().value
    val style by ScreenStates.sessionState.collectAsState()

    // This runs on every recomposition of MapScreen, with whatever credentials are current at that
    // time.
    AppUtils.initMapSdk(
        LocalContext.current,
        hereCredentials.accessKeyId,
        hereCredentials.accessKeySecret
    )

    ApplyDarkThemeStyle()

    val selectedMarkerState = mapStateHolder.selectedMarkerFlow

    // Reading the delegated style inside a lambda defers the state read until the lambda is
    // invoked.
    val styleProvider = { style }

    MapLayout(
        menuContent,
        logoPadding,
        styleProvider,
        mapContent,
        selectedMarkerState,
        mapStateHolder.cameraTargetFlow,
        showUserLocation,
        bottomSheet,
        fabContent,
        onMapClick,
        onDismiss,
        onBack,
        darkTheme
    )
}

@Composable
@JvmName("MapScreenStyle")
fun ApplyDarkThemeStyle() {
    val isDarkTheme = isSystemInDarkTheme()

    // Keyed on the theme flag, so the effect reruns only when the system theme flips; for example,
    // switching from light to dark sets DarkMapStyle.
    LaunchedEffect(isDarkTheme) {
        ScreenStates.sessionState.value = MapStyle(
            if (isDarkTheme)
                DarkMapStyle
            else
                LightMapStyle
        )
    }
}

@Composable
fun rememberMapStateHolder(): MapStateHolder {
    return rememberSaveable(
        saver = MapStateHolder.saver,
        init = { MapStateHolder() }
    )
}
