package com.melbevan.weldevex.lib.ui.compose.themes

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The named colours of the app screens, each taken from a role of the Material colour scheme that
 * the theme is built on, so light and dark themes differ only in the scheme.
 */
@Immutable
class FordColors(scheme: ColorScheme) {
    val accent: Color = scheme.primary
    val accentColor: Color = scheme.primary
    val actionIconTint: Color = scheme.primary
    val actionText: Color = scheme.primary
    val activeTextColor: Color = scheme.onSurface
    val addIconTint: Color = scheme.onSurfaceVariant
    val alert: Color = scheme.error
    val backIconTint: Color = scheme.onSurfaceVariant
    val background: Color = scheme.background
    val backgroundColor: Color = scheme.background
    val backgroundColorHighlightNormal: Color = scheme.secondaryContainer
    val backgroundSecondary: Color = scheme.surfaceVariant
    val backgroundTertiary: Color = scheme.surfaceContainer
    val backgroundWarning: Color = scheme.tertiaryContainer
    @get:JvmName("getBadge") val badge: Color = scheme.error
    val bannerBackground: Color = scheme.secondaryContainer
    val bannerSuccessBackground: Color = scheme.secondaryContainer
    val bannerSuccessIcon: Color = scheme.secondary
    val bannerSuccessText: Color = scheme.onSecondaryContainer
    val body: Color = scheme.onSurface
    val bodyText: Color = scheme.onSurface
    val border: Color = scheme.outline
    val borderDisabled: Color = scheme.onSurface.copy(alpha = 0.38f)
    val borderError: Color = scheme.error
    val borderFocused: Color = scheme.primary
    val borderUnfocused: Color = scheme.onSurfaceVariant
    val borderedChipContainer: Color = scheme.surface
    val borderedChipContent: Color = scheme.onSurface
    val buttonBackground: Color = scheme.primary
    val buttonContent: Color = scheme.onPrimary
    val buttonText: Color = scheme.onPrimary
    val buttonTextColor: Color = scheme.onPrimary
    val cameraIconTint: Color = scheme.onSurfaceVariant
    val cardBackground: Color = scheme.surface
    val cardContainer: Color = scheme.surface
    val cardSurface: Color = scheme.surface
    val cardText: Color = scheme.onSurface
    val caret: Color = scheme.onSurfaceVariant
    val chargingColour: Color = scheme.secondary
    val checkedColor: Color = scheme.primary
    val checkmarkColor: Color = scheme.onPrimary
    val chipBorder: Color = scheme.outline
    val chipContainer: Color = scheme.surface
    val chipLabel: Color = scheme.onSurface
    val chipSelected: Color = scheme.secondaryContainer
    val climateStopForeground: Color = scheme.error
    val color: Color = scheme.primaryContainer
    // The ten levels of the text field colours, by the role that textFieldColors gives each.
    val colorLevel1: Color = scheme.surfaceContainerHighest
    val colorLevel2: Color = scheme.onSurfaceVariant
    val colorLevel3: Color = scheme.primary
    val colorLevel4: Color = scheme.onSurface.copy(alpha = 0.38f)
    val colorLevel5: Color = scheme.onSurface
    val colorLevel6: Color = scheme.error
    val colorLevel7: Color = scheme.error
    val colorLevel8: Color = scheme.onSurfaceVariant
    val colorLevel9: Color = scheme.onSurfaceVariant
    val colorLevel10: Color = scheme.onSurfaceVariant
    val containerColor: Color = scheme.surface
    val contentColor: Color = scheme.onSurface
    val critical: Color = scheme.error
    val dateText: Color = scheme.onSurfaceVariant
    val defaultIcon: Color = scheme.onSurfaceVariant
    val defaultText: Color = scheme.onSurface
    val disabled: Color = scheme.onSurface.copy(alpha = 0.38f)
    val disabledBackgroundColor: Color = scheme.onSurface.copy(alpha = 0.12f)
    val disabledChipContainer: Color = scheme.onSurface.copy(alpha = 0.12f)
    val disabledChipIcon: Color = scheme.onSurface.copy(alpha = 0.38f)
    val disabledChipLabel: Color = scheme.onSurface.copy(alpha = 0.38f)
    val disabledColor: Color = scheme.onSurface.copy(alpha = 0.38f)
    val disabledContainer: Color = scheme.onSurface.copy(alpha = 0.12f)
    val disabledContent: Color = scheme.onSurface.copy(alpha = 0.38f)
    val disabledIcon: Color = scheme.onSurface.copy(alpha = 0.38f)
    val disabledIconColor: Color = scheme.onSurface.copy(alpha = 0.38f)
    val disabledText: Color = scheme.onSurface.copy(alpha = 0.38f)
    val divider: Color = scheme.outline
    val dividerActiveColor: Color = scheme.outline
    val dividerColor: Color = scheme.outline
    val dividerInactiveColor: Color = scheme.outlineVariant
    val enabledBackgroundColor: Color = scheme.background
    val enabledIcon: Color = scheme.onSurfaceVariant
    val enabledIconColor: Color = scheme.onSurfaceVariant
    val enabledLockColor: Color = scheme.primary
    val error: Color = scheme.error
    val errorBackground: Color = scheme.errorContainer
    val errorBody: Color = scheme.onErrorContainer
    val errorBorder: Color = scheme.error
    val errorText: Color = scheme.onErrorContainer
    val errorTextColor: Color = scheme.error
    val errorTitle: Color = scheme.onErrorContainer
    val faultColour: Color = scheme.error
    val filledContainer: Color = scheme.primary
    val foregroundColor: Color = scheme.onSurface
    val headingText: Color = scheme.onSurface
    val hyperlinkText: Color = scheme.primary
    val icon: Color = scheme.onSurfaceVariant
    val iconBackground: Color = scheme.surfaceVariant
    val iconBattery: Color = scheme.onSurfaceVariant
    val iconColor: Color = scheme.onSurfaceVariant
    val iconError: Color = scheme.error
    val iconPrimary: Color = scheme.primary
    val iconSelected: Color = scheme.primary
    val iconTint: Color = scheme.onSurfaceVariant
    val illustration: Color = scheme.primary
    val inactiveTextColor: Color = scheme.onSurface.copy(alpha = 0.38f)
    val indicatorYellow: Color = scheme.tertiary
    val interactionWarningActiveDefault: Color = scheme.tertiary
    val itemBackground: Color = scheme.surface
    val labelFocused: Color = scheme.primary
    val labelPrimaryColor: Color = scheme.primary
    val labelUnfocused: Color = scheme.onSurfaceVariant
    val linkColor: Color = scheme.primary
    val listBackground: Color = scheme.background
    val loadingBackground: Color = scheme.background
    val menuBackground: Color = scheme.background
    val missingText: Color = scheme.onSurfaceVariant
    val navBarItem: Color = scheme.surface
    val neutral: Color = scheme.surfaceVariant
    val offTheRoad: Color = scheme.error
    val onBackground: Color = scheme.onBackground
    @get:JvmName("getOnBadge") val onBadge: Color = scheme.onError
    val onBanner: Color = scheme.onSecondaryContainer
    val onPrimary: Color = scheme.onPrimary
    val onSecondary: Color = scheme.onSecondary
    val onSurface: Color = scheme.onSurface
    val onSurfaceDisabled: Color = scheme.onSurface.copy(alpha = 0.38f)
    val onSurfaceVariant: Color = scheme.onSurfaceVariant
    val outline: Color = scheme.outline
    val outlineVariant: Color = scheme.outlineVariant
    val overlayBackground: Color = scheme.background
    val pagefhomeBg1: Color = scheme.background
    val pressed: Color = scheme.primaryContainer
    val primary: Color = scheme.primary
    val progressIndicator: Color = scheme.primary
    val primaryText: Color = scheme.onSurface
    val primaryTextColor: Color = scheme.onSurface
    val reminderText: Color = scheme.onSurface
    val roofColor: Color = scheme.surfaceVariant
    val screenBackground: Color = scheme.background
    val secondary: Color = scheme.secondary
    val secondaryText: Color = scheme.onSurfaceVariant
    val secondaryTextColor: Color = scheme.onSurfaceVariant
    val sectionTitle: Color = scheme.onSurface
    val selectedContainer: Color = scheme.primaryContainer
    val selectedContent: Color = scheme.onPrimaryContainer
    val selectedIconColor: Color = scheme.primary
    val selectedTabContent: Color = scheme.primary
    val selectedText: Color = scheme.primary
    val sliderActive: Color = scheme.primary
    val sliderInactive: Color = scheme.surfaceVariant
    val splashBackground: Color = scheme.background
    val statusActive: Color = scheme.secondary
    val statusError: Color = scheme.error
    val statusIdle: Color = scheme.tertiary
    val statusInformationActiveDefault: Color = scheme.primary
    val statusSuccessActiveDefault: Color = scheme.secondary
    val statusUnavailable: Color = scheme.onSurfaceVariant
    val statusWarningActiveDefault: Color = scheme.tertiary
    val subtitleColor: Color = scheme.onSurfaceVariant
    val successBackground: Color = scheme.secondaryContainer
    val successBody: Color = scheme.onSecondaryContainer
    val successBorder: Color = scheme.secondary
    val successTitle: Color = scheme.onSecondaryContainer
    val surface: Color = scheme.surface
    val surfaceColor: Color = scheme.surface
    val surfaceContainer: Color = scheme.surfaceContainer
    val surfaceSystemHeaderDefault: Color = scheme.surface
    val surfaceVariant: Color = scheme.surfaceVariant
    val tabIndicator: Color = scheme.primary
    val tertiaryText: Color = scheme.onSurfaceVariant
    val text: Color = scheme.onSurface
    val textAction: Color = scheme.primary
    val textButton: Color = scheme.primary
    val textColor: Color = scheme.onSurface
    val textDisabled: Color = scheme.onSurface.copy(alpha = 0.38f)
    val textError: Color = scheme.error
    val textFocused: Color = scheme.onSurface
    val textLink: Color = scheme.primary
    val textMutedDefault: Color = scheme.onSurfaceVariant
    val textPrimary: Color = scheme.onSurface
    val textSecondary: Color = scheme.onSurfaceVariant
    val textTertiary: Color = scheme.onSurfaceVariant
    val title: Color = scheme.onSurface
    val titleColor: Color = scheme.onSurface
    val titleText: Color = scheme.onSurface
    val topBarBackground: Color = scheme.background
    val trackBattery: Color = scheme.primary
    val trackBatteryFault: Color = scheme.error
    val uncheckedColor: Color = scheme.onSurfaceVariant
    val unreadIndicator: Color = scheme.primary
    val unselectedContainer: Color = scheme.surface
    val unselectedContent: Color = scheme.onSurfaceVariant
    val unselectedTabContent: Color = scheme.onSurfaceVariant
    val unselectedText: Color = scheme.onSurfaceVariant
    val value: Color = scheme.onSurface
    val vibrantBlue50: Color = scheme.primary
    val warning: Color = scheme.tertiary
    val warningIcon: Color = scheme.tertiary
    val warningText: Color = scheme.tertiary
    // The remote command sheet's colours.
    val bodyTextColor: Color = scheme.onSurface
    val disabledContentColor: Color = scheme.onSurface.copy(alpha = 0.38f)
    val disabledOutlineColor: Color = scheme.onSurface.copy(alpha = 0.38f)
    val disabledSurfaceColor: Color = scheme.onSurface.copy(alpha = 0.12f)
    val neutralIconColor: Color = scheme.onSurfaceVariant
    val onAccentColor: Color = scheme.onPrimary
    val outlineColor: Color = scheme.outline
    val refreshIconColor: Color = scheme.primary
    val spinnerColor: Color = scheme.primary
    val successColor: Color = scheme.secondary
    val titleTextColor: Color = scheme.onSurface
}

internal val LightFordColors = FordColors(lightColorScheme())

internal val DarkFordColors = FordColors(darkColorScheme())

/**
 * The colours of the enclosing app theme; light colours outside any theme.
 */
val LocalFordColours = staticCompositionLocalOf { LightFordColors }
