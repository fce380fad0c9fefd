package app.issues.compose

import androidx.compose.runtime.mutableStateOf

/**
 * Creates a mutable state holding `null`.
 */
val nullStateFactory = { mutableStateOf<Any?>(null) }

/**
 * Creates a mutable state holding `false`.
 */
val falseStateFactory = { mutableStateOf(false) }
