/*
 * Wraps a search top bar in a composable lambda, passing all nine arguments through positionally.
 */
package app.ui.components

import androidx.compose.runtime.Composable

/**
 * The last four are passed in a different order than they are declared here, so SearchTopBar's own
 * parameter order decides which value lands where.
 */
@Composable
fun ParamForwardingContent( displayTagHeader: String, displayTagHeaderEnd: String, onSelectParam: (String) -> Unit, onClickSearch: () -> Unit, searchString: @Composable () -> Unit, onOpenSearch: () -> Unit, onBackPressed: () -> Unit, openSearch: Boolean, onClickClear: () -> Unit, ): @Composable () -> Unit = {
    SearchTopBar(
        displayTagHeader,
        displayTagHeaderEnd,
        onSelectParam,
        onClickSearch,
        searchString,
        onClickClear,
        onBackPressed,
        openSearch,
        onOpenSearch,
    )
}
