/*
 * Renders the trailing part of a top app bar as a row that shows a clear button while search is
 * active and otherwise shows the optional action icon. The searching flag and the search text are
 * MutableState owned by the caller, so clearing writes into that shared state before calling
 * onClearClick.
 */
package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue

class TopAppBarRowContent(
    private val actionIcon: (@Composable () -> Unit)?,
    private val isSearching: MutableState<Boolean>,
    private val onClearClick: () -> Unit,
    private val searchText: MutableState<TextFieldValue>,
    private val onActionClick: () -> Unit
) {
    @Composable
    fun RowScope.Content() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isSearching.value) {
                // visible is fixed to true, and the exit transition is a fade only when no action
                // icon was supplied.
                AnimatedVisibility(
                    visible = true,
                    enter = EnterTransition.None,
                    exit = if (actionIcon == null) fadeOut() else ExitTransition.None
                ) {
                    // Remembered per onClearClick; the text is reset before onClearClick runs, so
                    // the callback sees an empty field.
                    val onClick = remember(onClearClick) {
                        {
                            searchText.value = TextFieldValue("")
                            onClearClick()
                        }
                    }
                    IconButton(
                        onClick = onClick,
                        modifier = Modifier.testTag("Clear Icon"),
                        content = ClearIconContent.instance
                    )
                }
            } else {
                // When there is no action icon, nothing is drawn outside search mode; otherwise
                // the icon fades in.
                actionIcon?.let { icon ->
                    AnimatedVisibility(
                        visible = true,
                        enter = fadeIn(),
                        exit = ExitTransition.None
                    ) {
                        IconButton(onClick = onActionClick, content = icon)
                    }
                }
            }
        }
    }
}
