/*
 * Loads the terms or privacy text for the view model's current type and hands the result back to
 * the view model. The type and the default locale name are read first, and the API call is wrapped
 * by safeApiCall. Only the handleResult step is moved onto the main dispatcher supplied by the
 * view model.
 */
package app.terms.mapping

import app.terms.TermsAndConditionsApi
import com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel.TermsPrivacyViewModel
import com.melbevan.weldevex.lib.model.termsprivacy.PRIVACY
import com.melbevan.weldevex.lib.model.termsprivacy.TERMS
import com.melbevan.weldevex.lib.model.termsprivacy.TermsPrivacyType
import kotlinx.coroutines.withContext
import network.result.ApiResponseHandler

class TermsPrivacyLoadLambda(
    private val viewModel: TermsPrivacyViewModel
) {
    suspend operator fun invoke() {
        val loadTermsPrivacyUseCase = viewModel.loadTermsPrivacyUseCase
        val termsPrivacyType = viewModel.termsPrivacyTypeArgs.value
        val repository = loadTermsPrivacyUseCase.repository
        val locale = repository.localeProvider.getDefaultLocaleName()
        val dataSource = repository.dataSource
        val step = ApiResponseHandler.safeApiCall {
            (dataSource.dependency as TermsAndConditionsApi).getTermsAndConditions(
                when (termsPrivacyType) {
                    // Because this when has no else branch, it must cover every TermsPrivacyType,
                    // and a new type will not compile until it is mapped here.
                    TermsPrivacyType.TERMS_AND_CONDITIONS -> TERMS
                    TermsPrivacyType.PRIVACY_POLICY -> PRIVACY
                },
                locale
            )
        }
        
        withContext(viewModel.coroutineDispatchers.main()) {
            viewModel.handleResult(step)
        }
    }
}
