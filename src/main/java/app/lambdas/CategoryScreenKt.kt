/*
 * Shows categories as a scrolling list of tappable rows built from a UI state, and adds an error
 * view and a loading overlay when that state calls for them. CategoryRow reports a tap with the
 * text it shows. CategoryList builds one row per item and reports the item's linkTo value instead
 * of that text. It passes retry and authorization actions to the error view. CategoryScreen puts
 * StandaloneCategoryContent, given a Hilt-supplied view model, inside AppTheme.
 */
package app.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation3.NavigationCommand as StandaloneCategoryEvents
import app.navigation3.ScreenReady as RetryRequested
import app.navigation3.StandaloneIssueUiState
import app.ui.components.LoadingComponents
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.ui.compose.themes.AppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import errorui.ErrorStateComposables

@Composable
fun CategoryRow(categoryText: String, onClick: (String) -> Unit) {
    Row(
        modifier = Modifier
            .background(FordTheme.colors.listBackground)
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick(categoryText) }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = categoryText,
            modifier = Modifier.padding(vertical = 24.dp, horizontal = 16.dp),
            color = FordTheme.colors.hyperlinkText,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}

@Composable
fun CategoryList(
    modifier: Modifier,
    state: StandaloneIssueUiState,

    onCategoryClicked: (String) -> Unit,
    onAuthorizationError: () -> Unit,
    onEvent: (StandaloneCategoryEvents) -> Unit,

    ) {
    // With no items, the list is not built at all, so the error view or overlay can appear alone.
    if (state.items.isNotEmpty()) {
        LazyColumn(modifier = modifier.fillMaxSize()) {
            itemsIndexed(items = state.items) { _, item ->
                CategoryRow(categoryText = item.text) {
                    // The text that CategoryRow passes back is ignored here, and the item's linkTo
                    // is reported instead, so the shown label and the navigation value can differ.
                    onCategoryClicked(item.linkTo)
                }
            }
        }
    }

    // The list, error and loading blocks do not depend on each other, so all three can be shown at
    // once, with the overlay emitted last.
    if (state.errorState != ErrorState.NoError) {
        ErrorStateComposables.showErrorState(
            errorState = state.errorState,
            onConnectivityErrorAction = { onEvent(RetryRequested) },
            onAuthorizationErrorAction = onAuthorizationError
        )
    }
    if (state.isLoading) {
        LoadingComponents.LoadingOverlay()
    }
}

@Composable
fun CategoryScreen(model: StandaloneCategoryViewModel = hiltViewModel()) {
    AppTheme(false) {
        StandaloneCategoryContent(
            viewModel = model
        )
    }
}
