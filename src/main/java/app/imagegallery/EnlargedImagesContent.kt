/*
 * Lays out the enlarged images screen as a Scaffold: the top bar's navigation click is a
 * NavigateBackAction, and the body is EnlargedImagesBody given the scaffold's inner padding.
 */
package app.imagegallery

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.viewmodel.EnlargedImagesViewModel

@Composable
fun EnlargedImagesContent(
    viewModel: EnlargedImagesViewModel
) {
    Scaffold(
        topBar = {
            com.bumptech.glide.d.b(
                onNavigationClick = NavigateBackAction(viewModel)
            )
        },
        content = { innerPadding ->
            EnlargedImagesBody(
                viewModel = viewModel,
                innerPadding = innerPadding
            )
        }
    )
}
