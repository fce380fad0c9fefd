package com.melbevan.weldevex.lib.ui.compose.themes

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/*
 * Names the screens use for the app text styles, each standing for one style of the typography.
 */

val titleStyle: TextStyle = titleMedium

val titleTextStyle: TextStyle = titleMedium

val headingStyle: TextStyle = titleMedium

val titleMediumBold: TextStyle = titleMedium.copy(fontWeight = FontWeight.Bold)

val HeadingTextStyleMedium: TextStyle = titleMedium.copy(fontWeight = FontWeight.Medium)

val HeadingTextStyleBoldMedium: TextStyle = titleMedium.copy(fontWeight = FontWeight.Bold)

val subheadlineLateralS: TextStyle = titleSmall

val sectionHeaderStyle: TextStyle = titleSmall

val headlineTextStyle: TextStyle = headlineMedium

val unitStyle: TextStyle = headlineMedium

val bodyStyle: TextStyle = bodyMedium

val bodyTextStyle: TextStyle = bodyMedium

val selectionTextStyle: TextStyle = bodyLarge

val supportingTextStyle: TextStyle = bodySmall

val AttributeTextStyleSmall: TextStyle = bodySmall

val labelStyle: TextStyle = labelMedium

val labelTextStyle: TextStyle = labelMedium

val statusTextStyle: TextStyle = labelMedium

val cardLabelStyle: TextStyle = labelMedium
