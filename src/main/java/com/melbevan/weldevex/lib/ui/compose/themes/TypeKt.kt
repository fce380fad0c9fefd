/*
 * Defines the app's Material 3 type scale as fourteen TextStyle values and gathers them into one
 * Typography. Display and headline styles use displayFontFamily, while title, body and label
 * styles use interFontFamily. The public styles can be used directly, while the private ones
 * (displayMedium, displaySmall, headlineSmall) are reachable only through typography.
 */
@file:JvmName("TypeKt")

package com.melbevan.weldevex.lib.ui.compose.themes

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import fonts.displayFontFamily
import fonts.interFontFamily

/**
 * Line height equals font size (40sp on 40sp), so wrapped lines sit with no extra leading.
 */
val displayLarge = TextStyle(
    fontFamily = displayFontFamily,
    fontSize = 40.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 40.sp
)

private val displayMedium = TextStyle(
    fontFamily = displayFontFamily,
    fontSize = 32.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 38.sp
)

private val displaySmall = TextStyle(
    fontFamily = displayFontFamily,
    fontSize = 28.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 32.sp
)

val headlineLarge = TextStyle(
    fontFamily = displayFontFamily,
    fontSize = 24.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 28.sp
)

/**
 * Its 32sp line height is taller than headlineLarge's 28sp, though its font is smaller.
 */
val headlineMedium = TextStyle(
    fontFamily = displayFontFamily,
    fontSize = 22.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 32.sp
)

/**
 * Unlike the other display and headline styles, this one uses Normal weight rather than SemiBold.
 */
private val headlineSmall = TextStyle(
    fontFamily = displayFontFamily,
    fontSize = 18.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 24.sp
)

val titleMedium = TextStyle(
    fontFamily = interFontFamily,
    fontSize = 16.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 24.sp
)

val titleSmall = TextStyle(
    fontFamily = interFontFamily,
    fontSize = 14.sp,
    fontWeight = FontWeight.SemiBold,
    lineHeight = 24.sp
)

val bodyLarge = TextStyle(
    fontFamily = interFontFamily,
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 24.sp
)

val bodyMedium = TextStyle(
    fontFamily = interFontFamily,
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 24.sp
)

val bodySmall = TextStyle(
    fontFamily = interFontFamily,
    fontSize = 12.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 16.sp
)

/**
 * Same size and line height as bodyLarge; the two differ only in weight, Medium against Normal.
 */
val labelLarge = TextStyle(
    fontFamily = interFontFamily,
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 24.sp
)

val labelMedium = TextStyle(
    fontFamily = interFontFamily,
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    lineHeight = 24.sp
)

/**
 * The 10sp text sits on a 24sp line, leaving most of the line as spacing.
 */
val labelSmall = TextStyle(
    fontFamily = interFontFamily,
    fontSize = 10.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 24.sp
)

/**
 * Typography slots not passed here, such as titleLarge, keep the Material 3 defaults and their
 * default font.
 */
val typography = Typography(
    displayLarge = displayLarge,
    displayMedium = displayMedium,
    displaySmall = displaySmall,
    headlineLarge = headlineLarge,
    headlineMedium = headlineMedium,
    headlineSmall = headlineSmall,
    titleMedium = titleMedium,
    titleSmall = titleSmall,
    bodyLarge = bodyLarge,
    bodyMedium = bodyMedium,
    bodySmall = bodySmall,
    labelLarge = labelLarge,
    labelMedium = labelMedium,
    labelSmall = labelSmall
)
