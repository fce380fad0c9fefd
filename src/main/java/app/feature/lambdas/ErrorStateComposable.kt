/*
 * Composable wrapper that renders an error state with two actions and picks the renderer by
 * caseIndex: ErrorContent for 0 and TermsPrivacyComposables.showErrorContent for any other index.
 */
package app.feature.lambdas

import androidx.compose.runtime.Composable
import app.issues.compose.ViewModelFunctionReference
import app.map.vehiclelocation.ErrorHeader
import app.errors.mapping2.TermsPrivacyComposables
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorStateComposable(val errorState: ErrorState, primaryAction: Any, secondaryAction: FunctionReferenceImpl, val caseIndex: Int) {
    /**
     * Both actions are cast to Function0 at construction, so an argument that is not a function
     * throws there, before any composition.
     */
    val primaryAction: Function0<*> = primaryAction as Function0<*>
    val secondaryAction: Function0<*> = secondaryAction as Function0<*>

    @Composable
    public operator fun invoke() {
        when (caseIndex) {
            0 -> {
            // Case 0 further casts both actions to ErrorHeader.
            ErrorContent(errorState, primaryAction as ErrorHeader, secondaryAction as ErrorHeader)
        }
            else -> { TermsPrivacyComposables.showErrorContent(errorState, primaryAction as ViewModelFunctionReference, secondaryAction as ViewModelFunctionReference) }
        }
    }
}
