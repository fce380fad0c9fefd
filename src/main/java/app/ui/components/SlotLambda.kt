/*
 * Holds reusable composable slot lambdas as fields, and @JvmField exposes each one as a static
 * field on the object.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object SlotLambda {
    @JvmField val NoOpRowContent: @Composable RowScope.() -> Unit = {}

    @JvmField val ActionsRowContent: @Composable RowScope.() -> Unit = {
        Text("Actions")
    }

    /**
     * The opt-in covers the experimental indicator scope, and the empty body draws no indicator.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmField val TabRowContent: @Composable TabIndicatorScope.() -> Unit = {}
}
