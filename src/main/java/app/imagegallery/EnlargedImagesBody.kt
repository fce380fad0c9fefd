/*
 * Collects the view model's state as Compose state and renders the enlarged images content inside
 * the scaffold's inner padding.
 */
package app.imagegallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.viewmodel.EnlargedImagesViewModel

@Composable
fun EnlargedImagesBody(
    viewModel: EnlargedImagesViewModel,
    innerPadding: PaddingValues
) {
    // Collection is lifecycle-aware and pauses while the lifecycle is below started; each new
    // state value recomposes this body.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    Box(modifier = Modifier.padding(innerPadding)) {
        EnlargedImagesScreens.EnlargedImagesContent(uiState = uiState)
    }
}
