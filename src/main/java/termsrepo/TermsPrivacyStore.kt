package termsrepo

import app.resources.StringResources
import app.terms.TermsAndConditionsApi
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.termsprivacy.PRIVACY
import com.melbevan.weldevex.lib.model.termsprivacy.TERMS
import com.melbevan.weldevex.lib.model.termsprivacy.TermsPrivacyType
import data.DataRepository
import kotlinx.coroutines.flow.MutableStateFlow
import network.result.ApiResponseHandler
import termsprivacyvm.TermsPrivacyContent
import uistate.ContentState
import uistate.IdleState
import uistate.UiState
import uistate.ViewState

/**
 * Loads the terms and conditions or the privacy policy text in the user's locale and publishes
 * it into the screen's state.
 */
class TermsPrivacyStore(val repository: DataRepository) {

    suspend fun load(type: TermsPrivacyType, uiState: MutableStateFlow<UiState>) {
        val locale = repository.localeProvider.getDefaultLocaleName()
        val result = ApiResponseHandler.safeApiCall {
            (repository.dataSource.dependency as TermsAndConditionsApi).getTermsAndConditions(
                when (type) {
                    TermsPrivacyType.TERMS_AND_CONDITIONS -> TERMS
                    TermsPrivacyType.PRIVACY_POLICY -> PRIVACY
                },
                locale
            )
        }
        uiState.value = when (result) {
            is ResultType.Success -> {
                val titleId = when (type) {
                    TermsPrivacyType.TERMS_AND_CONDITIONS -> StringResources.terms_and_conditions
                    TermsPrivacyType.PRIVACY_POLICY -> StringResources.privacy_policy
                }
                ContentState(TermsPrivacyContent(titleId, result.data))
            }
            // The load ends without text: the screen leaves loading with what it showed before.
            is ResultType.Error -> IdleState((uiState.value as ViewState<*>).data)
        }
    }
}
