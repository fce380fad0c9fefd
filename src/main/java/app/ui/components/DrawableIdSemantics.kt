package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** The drawable resource id a node shows, written under [drawableResIdKey] for tests to read. */
var SemanticsPropertyReceiver.drawableId by drawableResIdKey
