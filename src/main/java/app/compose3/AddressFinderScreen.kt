/*
 * Renders an address search screen whose content follows a view model's state flow.
 * LogbookAddressFinderScreen collects that state and wires three view model methods into
 * AddressFinderContent. AddressFinderContent keeps its own saved copy of the typed text and shows
 * exactly one body below the search bar: a blank card while loading, an error with retry, the
 * match list once a search has started, or a hint. Typed text flows out through
 * onSearchTextChanged, and the results come back in through the collected state.
 */
package app.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.resources.StringResources
import app.ui.components.ButtonArgs
import app.ui.components.ButtonComposables
import app.ui.components.SearchTopBar
import app.checklist.ui.ScreenContent
import com.melbevan.weldevex.feature.logbook.address.finder.viewmodel.LogbookAddressFinderViewModel
import com.melbevan.weldevex.lib.ui.compose.themes.FordAppTheme
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme
import com.melbevan.weldevex.lib.ui.compose.themes.bodyLarge
import com.melbevan.weldevex.lib.ui.compose.themes.bodySmall
import logbook.addressfinder.AddressFinderUiState

/**
 * A Composable for the Address Finder screen.
 * This screen lets the user find a location by searching for an address.
 */
@Composable
fun LogbookAddressFinderScreen(
    model: LogbookAddressFinderViewModel = hiltViewModel()
) {
    // Each new value from model.state triggers recomposition, and collection pauses while the
    // lifecycle is below STARTED.
    val state by model.state.collectAsStateWithLifecycle()

    FordAppTheme(false) {
        // Main content container
        AddressFinderContent(
            state = state,
            onSearchTextChanged = model::updateSearchTerm,
            onLocationSelected = model::selectLocation,
            onDismiss = model::dismiss
        )
    }
}

@Composable
internal fun AddressFinderContent(
    state: AddressFinderUiState,
    onSearchTextChanged: (String) -> Unit,
    onLocationSelected: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // rememberSaveable keeps the last typed text across configuration changes so the retry button
    // can resend it. The search bar itself is given an empty query, not this value.
    var searchText by rememberSaveable { mutableStateOf("") }
    // The source is remembered so the same instance is reused on each recomposition of the
    // clickable Column.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(FordTheme.colors.background)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            ),  // ignore clicking on body
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val searchPlaceHolder = stringResource(StringResources.search)

        // Each change is stored in searchText before it is forwarded, so a later retry sends the
        // same text the view model last received. The action button closes the screen through
        // onDismiss.
        SearchTopBar(
            query = "",
            placeholder = searchPlaceHolder,
            onQueryChange = {
                searchText = it
                onSearchTextChanged(it)
            },
            onSearchStart = {},
            onActionClick = onDismiss,
            shouldFocus = true,
            onSearchEnd = {}

        )

        // Show loading card placeholder
        if (state.isLoading) {
            // Loading is checked first, so it wins over isError and startedSearch when several
            // flags are true at once.
            showPlaceholderCard()
        } else if (state.isError) {
            // Show error message with "Try Again" button
            showErrorMessage(
                title = stringResource(StringResources.search_error),
                message = stringResource(StringResources.issue_on_our_side),
                showButton = true,
                onClick = {
                    onSearchTextChanged(searchText)
                }
            )
        } else if (state.startedSearch) {
            // Show list of matched locations
            showLocationResults(
                state = state,
                onLocationSelected = onLocationSelected
            )
        } else {
            // This hint is shown only when isLoading, isError and startedSearch are all false, for
            // example before the first keystroke.
            Text(
                text = stringResource(StringResources.search_by_relevant_address_detail),
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        top = 32.dp
                    ),
                style = bodySmall,
                color = FordTheme.colors.textSecondary
            )
        }
    }

}


/**
 * Stacks a centered title and message, plus an optional retry button. The subtitle parameter is
 * not read in this body. showButton defaults to false, so callers get text only unless they ask
 * for the button.
 */
@Composable
internal fun showErrorMessage(
    title: String,
    message: String,
    subtitle: String = "",
    showButton: Boolean = false,
    onClick: (String) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp, top = 54.dp, end = 32.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.headlineMedium,
            color = FordTheme.colors.textPrimary
        )
        Text(
            text = message,
            modifier = Modifier.padding(top = 16.dp),
            style = bodyLarge,
            color = FordTheme.colors.textPrimary,
            textAlign = TextAlign.Center
        )
        if (showButton) {
            Box(modifier = Modifier.padding(top = 32.dp)) {
                // The button passes an empty string to onClick. The retry lambda from
                // AddressFinderContent ignores that argument and resends the saved searchText. So
                // typing "main st" and then tapping retry calls onSearchTextChanged("main st").
                ButtonComposables.SelectableButton(
                    buttonArgs = ButtonArgs(
                        text = stringResource(StringResources.try_again),
                        onClick = { onClick("") }
                    ),
                )
            }
        }
    }
}

/**
 * Loading placeholder: a rounded, padded card with no content.
 */
@Composable
internal fun showPlaceholderCard() {

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 16.dp),
        shape = RoundedCornerShape(16.dp),
    ) {
    }
}

/**
 * Shows matches only after a search has started. An empty list becomes a not-found message rather
 * than an empty card.
 */
@Composable
internal fun showLocationResults(
    state: AddressFinderUiState,
    onLocationSelected: (String) -> Unit
) {
    // This message has no retry button because showButton keeps its default of false.
    if (state.matchedLocations.isEmpty()) {
        showErrorMessage(
            title = stringResource(StringResources.location_not_found),
            message = stringResource(StringResources.couldnt_find_location_desc),
        )
    } else {

        Card(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight(),
            colors = CardDefaults.cardColors(containerColor = FordTheme.colors.surface),
        ) {
            // ScreenContent receives the state and the selection callback, and its returned value
            // is invoked with null inside the card. onLocationSelected is passed through
            // unchanged, so a chosen location reaches model.selectLocation.
            ScreenContent(12, state, onLocationSelected)(null)
        }
    }
}
