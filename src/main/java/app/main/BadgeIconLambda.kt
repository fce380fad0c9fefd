/*
 * Draws a navigation tab icon at 20 dp, choosing the route's selected or unselected drawable from
 * the flag fixed at construction.
 */
package app.main

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.badge.NavRoute

/**
 * The selection state is fixed for the instance's lifetime, so a new instance is needed whenever
 * selection changes.
 */
class BadgeIconLambda(
                private val selected: Boolean,
                private val item: NavRoute
            ) {
                @Composable
                operator fun BoxScope.invoke() {
                    Icon(
                        painter = painterResource(
                            if (selected) item.iconSelected else item.iconUnselected
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
