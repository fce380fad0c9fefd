/*
 * Wraps Material 3 tabs in theme colours. TabItem draws one tab, and TabRowWithTabs places the
 * caller's tabs in a transparent primary tab row whose indicator follows selectedTabIndex. The
 * index-based TabItem overload works out selection by comparing its own index with the row's
 * selected index.
 */
package app.ui.components

import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * Tab picks between the selected and unselected content colours according to selected.
 */
@Composable
fun TabItem(selected: Boolean, onClick: () -> Unit, text: String, enabled: Boolean = true) {
    Tab(
        selected = selected,
        onClick = onClick,
        enabled = enabled,
        text = {
            SearchTextLabel(text)
        },
        selectedContentColor = FordTheme.colors.selectedTabContent,
        unselectedContentColor = FordTheme.colors.unselectedTabContent,
    )
}

/** The tab at [index] of a row whose selected tab is [selectedIndex]; a click hands [index] to [onSelect]. */
@Composable
fun TabItem(selectedIndex: Int, index: Int, text: String, onSelect: (Int) -> Unit, enabled: Boolean) =
    TabItem(selectedIndex == index, { onSelect(index) }, text, enabled)

@Composable
fun TabRowWithTabs(selectedTabIndex: Int,
                   modifier: Modifier = Modifier,
                   tabs: @Composable () -> Unit) {
    // The transparent container lets the parent background show through. matchContentSize together
    // with an unspecified width makes the indicator span the selected tab's content rather than a
    // fixed length.
    PrimaryTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color.Transparent,
        contentColor = FordTheme.colors.selectedTabContent,
        indicator = {
            TabRowDefaults.PrimaryIndicator(
                modifier =
                Modifier.tabIndicatorOffset(selectedTabIndex, matchContentSize = true),
                width = Dp.Unspecified,
                color = FordTheme.colors.tabIndicator,
            )
        },
        divider = DefaultTabDividerLambda.content,
        tabs = tabs
    )
}
