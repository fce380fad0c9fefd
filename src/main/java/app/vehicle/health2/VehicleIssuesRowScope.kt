package app.vehicle.health2

import androidx.compose.foundation.lazy.LazyListScope
import app.driver.ui.IndexedItemRenderer
import app.driver.ui.LazyItemRenderer
import components.ContentTypeLambda
import com.melbevan.weldevex.feature.fleet.health.category.model.AlveRioCategoryUiState
import com.melbevan.weldevex.lib.model.fleet.VehicleHealthSummary

class VehicleIssuesRowScope(
    private val summary: VehicleHealthSummary,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * Kind 0 expects a LazyListScope, adds one item per issue and returns Unit; other kinds expect
     * a AlveRioCategoryUiState and return a copy with summary replaced.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            (p1 as LazyListScope).apply {
                val issues = summary.issues
                // No key is given, so item identity follows position in issues.
                items(
                    count = issues.size,
                    key = null,
                    contentType = IndexedItemRenderer(ContentTypeLambda.instance, issues, 8),
                    itemContent = { index -> LazyItemRenderer(issues, 2)(this, index) }
                )
            }
            Unit
        }
        else -> {
            (p1 as AlveRioCategoryUiState).copy(vehicleHealthSummary = summary)
        }
    }
}
