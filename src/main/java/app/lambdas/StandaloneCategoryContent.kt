package app.lambdas

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.navigation3.Navigate
import app.resources.AppResources
import com.melbevan.weldevex.feature.standalone.issue.category.viewmodel.StandaloneCategoryViewModel

/**
 * The category screen: a title bar whose back action sends Navigate, and the padded category list.
 */
@Composable
fun StandaloneCategoryContent(viewModel: StandaloneCategoryViewModel) {
    Scaffold(
        topBar = {
            com.bumptech.glide.d.b(
                stringResource(AppResources.StringResources.report_issue),
                onNavigationClick = { viewModel.onEvent(Navigate(null)) }
            )
        },
        content = { StandaloneCategoryContent2(viewModel).invoke(it, currentComposer, 0) }
    )
}
