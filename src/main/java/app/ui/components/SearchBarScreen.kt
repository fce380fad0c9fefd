package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.resources.AppResources
import com.melbevan.weldevex.lib.ui.compose.themes.FordTheme

/**
 * A search top bar with a text field, a navigation icon button, action content and a divider below.
 *
 * @param query The initial text of the search field.
 * @param placeholder Placeholder text for the search field.
 * @param onQueryChange Callback for query text changes.
 * @param onSearchStart Callback when a search is started.
 * @param navigationContent Optional composable content shown among the top bar actions.
 * @param onSearchEnd Optional callback when the search ends.
 * @param onActionClick Callback for the navigation icon button.
 * @param shouldFocus Whether the search field should receive focus when first shown.
 * @param onFocusLost Callback invoked when the search field loses focus.
 */
@Composable
fun SearchTopBar(
    query: String,
    placeholder: String = "",
    onQueryChange: (String) -> Unit = {},
    onSearchStart: () -> Unit = {},
    navigationContent: @Composable (() -> Unit)? = null,
    onSearchEnd: (() -> Unit)? = null,
    onActionClick: () -> Unit = {},
    shouldFocus: Boolean = true,
    onFocusLost: () -> Unit = {},
) {
    // Internal TextFieldValue state, with the cursor placed at the end of the initial query.
    val textFieldValue =
        remember {
            // remember has no key, so query is read only on the first composition and later values
            // of query never reach the field. The caret starts collapsed at the end, e.g. "abc"
            // gives TextRange(3).
            mutableStateOf(
                TextFieldValue(
                    text = query,
                    selection = TextRange(query.length),
                ),
            )
        }
    // Shared between TopAppBarRowContent and TextFieldDebounceAction so both see the same
    // search-active flag.
    val isSearchActive = remember { mutableStateOf(false) }

    // Remembered so the field and the focus effect use the same requester across recompositions.
    val focusRequester = remember { FocusRequester() }
    Column(
        modifier = Modifier.testTag("Search View"),
    ) {
        TopAppBar(
            title = {
                SearchFieldContent(
                    focusRequester = focusRequester,
                    onFocusLost = onFocusLost,
                    updateQuery = textFieldValue,
                    placeholder = placeholder,
                )
            },
            navigationIcon = {
                ActionButtonContent(
                    onActionClick = onActionClick,
                )
            },
            actions = {
                with(
                    TopAppBarRowContent(
                        actionIcon = navigationContent,
                        isSearching = isSearchActive,
                        onClearClick = onSearchEnd ?: {},
                        searchText = textFieldValue,
                        onActionClick = onSearchStart,
                    )
                ) { Content() }
            },
            colors =
                TopAppBarDefaults.topAppBarColors(
                    containerColor = FordTheme.colors.topBarBackground,
                ),
        )
        // Divider below the top bar
        HorizontalDivider(
            modifier = Modifier.testTag("dividerTag"),
            color = FordTheme.colors.divider,
        )
    }

    // Runs whenever the text field value changes
    LaunchedEffect(textFieldValue.value) {
        // Keyed on the text value: each edit cancels the running call and starts a new one, so
        // only the work for the latest text runs to the end. Callbacks are captured when the
        // effect starts.
        TextFieldDebounceAction(
            textState = textFieldValue,
            onDebounced = onQueryChange,
            hasTextState = isSearchActive,
        )
    }

    // Request focus when SearchTopBar is loaded if shouldFocus is true
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once each time the bar enters composition; later changes to
        // shouldFocus are ignored.
        FocusRequestEffect(
            shouldFocus = shouldFocus,
            focusRequester = focusRequester,
        )
    }
}

/**
 * A null contentDescription marks the icon as decorative, so accessibility services skip it.
 */
@Composable
fun CameraIcon() {
    Icon(
        painter = painterResource(AppResources.Drawables.ic_camera),
        contentDescription = null,
        modifier = Modifier,
        tint = FordTheme.colors.iconTint,
    )
}

@Composable
fun SearchActionButton() {
    IconButton(
        onClick = {},
        modifier = Modifier,
        content = {
            Icon(
                painter = painterResource(AppResources.Drawables.ic_action),
                contentDescription = null,
                modifier = Modifier,
                tint = FordTheme.colors.actionIconTint,
            )
        },
    )
}
