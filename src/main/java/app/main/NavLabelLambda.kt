/*
 * Renders a tab's title from its string resource on a single line, ellipsized when too long, with
 * 6 dp of bottom padding.
 */
package app.main

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.badge.NavRoute

class NavLabelLambda(
                private val item: NavRoute
            ) {
                @Composable
                operator fun invoke() {
                    // The Modifier is passed positionally as Text's second parameter, so it must
                    // stay directly after text.
                    Text(
                        text = stringResource(item.title),
                        Modifier.padding(bottom = 6.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
