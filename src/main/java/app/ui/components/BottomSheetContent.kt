/*
 * Renders a bottom sheet's body as a full-width, vertically scrollable box with padding above the
 * navigation bar. It draws the caller's content from the given BottomSheetData2 and, when that
 * data asks for it, lays a drag-handle image over the top centre of the content. isVisible and
 * onDismiss are not read here.
 */
package app.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources.Drawables

@Composable
fun ColumnScope.BottomSheetContent(sheetData: BottomSheetData2) {
    Box(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // The content is drawn first so the handle, drawn later in the same Box, sits on top of
        // it.
        sheetData.content()
        // When this is false, no handle is drawn here at all.
        if (sheetData.shouldDragHandleOverlapContent) {
            Image(
                painter = painterResource(Drawables.bottom_sheet_handle),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(
                        top = 8.dp,
                        bottom = 16.dp
                    )
            )
        }
    }
}
