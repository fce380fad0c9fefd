package consent.ui

import app.lambdas.ViewModelActionFunction
import app.lambdas.ViewModelFunctionReference
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.melbevan.weldevex.feature.privacy.consent.base.ConsentOptionsViewModel

class ConsentContentLambda(
    val viewModel: ConsentOptionsViewModel
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(values: PaddingValues, composer: Composer, changed: Int) {
        // When the caller supplied no change bits for values (low three bits zero), the composer
        // compares it: 4 means changed, 2 unchanged.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(values)) 4 else 2) else changed
        // Skip when the padding is unchanged and the composer allows skipping
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The initial value is null, so content first composes with a null state until the
            // flow emits.
            val uiState = viewModel.uiState.collectAsState(null, composer, 8, 1).value
            ConsentStateContent(
                uiState,
                ViewModelFunctionReference(viewModel, 3),
                ViewModelActionFunction(viewModel, 5),
                Modifier.padding(values),
                ViewModelActionFunction(viewModel, 6),
                ViewModelActionFunction(viewModel, 7),
                composer,
                8
            )
        }
    }
}
