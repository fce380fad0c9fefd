package app.ui.card

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

import com.melbevan.weldevex.feature.association.vinlocation.view.viewModel.VinLocationViewModel

// Kind 0 draws the top bar; any other kind draws the scaffold around the content.
@Composable
internal fun VinLocationLambda(
    viewModel: VinLocationViewModel,
    kind: Int
) {
    // Scaffold's topBar re-enters this function with kind 0, so the recursion stops after one
    // level.
    when (kind) {
        0 -> com.bumptech.glide.d.b(onNavigationClick = { viewModel.onNavigateBack() })
        else -> Scaffold(
            topBar = { VinLocationLambda(viewModel, 0) },
            content = PaddedContentLambda
        )
    }
}
