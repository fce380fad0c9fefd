package app.terms.mapping

import app.viewmodel.RepositoryHolder
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel
import com.melbevan.weldevex.lib.model.ResultType
import kotlinx.coroutines.withContext
import termsdata.TransformerEnumLambda

class TermsPrivacyLoadLambda(
    private val viewModel: TermsPrivacyViewModel
) {
    /**
     * Builds the terms step on the caller's context, then hands the result to the view model on
     * the main dispatcher.
     */
    suspend operator fun invoke() {
        val loadTermsPrivacyUseCase = viewModel.loadTermsPrivacyUseCase
        // The argument is read once, so later changes to it do not affect this load.
        val termsPrivacyType = viewModel.termsPrivacyTypeArgs.value
        val repository = loadTermsPrivacyUseCase.repository
        val locale = repository.localeProvider.getLocale()
        val dataSource = repository.dataSource
        val step = RepositoryHolder.createStepSafe(
            TransformerEnumLambda(dataSource, termsPrivacyType, locale, null)
        )
        
        withContext(viewModel.coroutineDispatchers.main()) {
            // The cast throws if the step is not a ResultType.
            viewModel.handleResult(step as ResultType)
        }
    }
}
