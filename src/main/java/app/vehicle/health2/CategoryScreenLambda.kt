/*
 * Composable entry that draws one of two parts of the health category screen, chosen by the kind
 * each public constructor fixes.
 */
package app.vehicle.health2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melbevan.weldevex.feature.fleet.health.category.viewmodel.AlveRioCategoryViewModel

class CategoryScreenLambda private constructor(
    private val kind: Int,
    private val viewModel: AlveRioCategoryViewModel,
    private val titleRes: Int
) {

    /**
     * Gives kind 0, where titleRes is a string resource id resolved during composition.
     */
    constructor(@StringRes titleRes: Int, viewModel: AlveRioCategoryViewModel) : this(0, viewModel, titleRes)

    // Redraws the category screen on recomposition
    constructor(viewModel: AlveRioCategoryViewModel, changed: Int) : this(1, viewModel, changed)

    @Composable
    operator fun invoke() {
        // Kind 0 resolves titleRes and passes it, with a NavigateBackHandler, to the call below;
        // any other kind shows AlveRioCategoryScreen and ignores the third value.
        when (kind) {
            0 -> com.bumptech.glide.d.b(
                title = stringResource(id = titleRes),
                onNavigationClick = NavigateBackHandler(viewModel)
            )
            else -> AlveRioCategoryScreen(model = viewModel)
        }
    }
}
