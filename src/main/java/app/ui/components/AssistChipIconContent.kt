/*
 * Produces the leading-icon slot for assist chips, drawing the given drawable resource at the
 * chip's standard icon size.
 */
package app.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * With a null iconRes, the returned lambda draws nothing, and the icon never has a content
 * description.
 */
@Composable
fun AssistChipIconContent(iconRes: Int?): @Composable () -> Unit = { iconRes?.let { Icon( painter = painterResource(it), contentDescription = null, modifier = Modifier.size(AssistChipDefaults.IconSize) ) } }
