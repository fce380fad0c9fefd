/*
 * Implements a function type so an instance can be passed directly as LazyColumn content, emitting
 * one lazy item per section.
 */
package app.health.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class IssueListBuilder(private val issues: VehicleIssuesScreenUiState) : (LazyListScope) -> Unit {

    override fun invoke(it: LazyListScope) {
        val items = issues.sections

        it.items(items) { section ->
            VehicleIssuesSection(section)
        }
    }
}
