/*
 * Pairs a details UI type with an optional click handler and button title, and reads its icon,
 * title and message from that type.
 */
package com.melbevan.weldevex.feature.home.charging.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

data class CylaTiaDetailsItem(
    val uiType: CylaTiaDetailsUiType,
    val onClick: (() -> Unit)? = null,
    val buttonTitle: String? = null
) {
    val icon: Int get() = uiType.iconRes
    val title: String get() = uiType.headlineText
    /**
     * Readable only inside composition, because it resolves a string resource.
     */
    val message: String @Composable get() = stringResource(uiType.supportingTextRes)
    val onButtonClicked: (() -> Unit)? get() = onClick
}
