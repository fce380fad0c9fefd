package com.melbevan.weldevex.feature.settings.terms.privacy.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config4.ConfigProvider
import app.navigation5.AppNavigator
import app.resources.StringResources
import app.terms.mapping.NavigateEvent
import app.terms.mapping.TermsPrivacyLoadLambda
import app.terms.mapping.TermsPrivacyState
import com.melbevan.weldevex.lib.core.model.UiState
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.termsprivacy.PRIVACY
import com.melbevan.weldevex.lib.model.termsprivacy.TermsPrivacyType
import com.melbevan.weldevex.lib.network.response.Terms
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logout.LogoutViewModel
import termsprivacy.TermsPrivacyRepositoryHolder

/**
 * Shows the terms and conditions or the privacy policy, as the navigation argument asks.
 */
class TermsPrivacyViewModel(
    val coroutineDispatchers: CoroutineDispatchers,
    val loadTermsPrivacyUseCase: TermsPrivacyRepositoryHolder,
    private val logoutViewModel: LogoutViewModel,
    val configProvider: ConfigProvider,
    val appNavigator: AppNavigator,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LogoutViewModel by logoutViewModel {

    /** Which text the screen shows, read from the navigation argument. */
    val termsPrivacyTypeArgs = MutableStateFlow(
        if (savedStateHandle.get<String>(KEY_TERMS_PRIVACY_SCREEN_ARGS) == PRIVACY) {
            TermsPrivacyType.PRIVACY_POLICY
        } else {
            TermsPrivacyType.TERMS_AND_CONDITIONS
        }
    )

    val _event = MutableLiveData<NavigateEvent>()

    val _uiState = MutableStateFlow<UiState<TermsPrivacyState, ErrorState>>(
        UiState.Initial(TermsPrivacyState(-1, ""))
    )
    val uiState: StateFlow<UiState<TermsPrivacyState, ErrorState>> = _uiState

    init {
        loadTermsPrivacy()
    }

    fun loadTermsPrivacy() {
        _uiState.value = _uiState.value.showLoading()
        viewModelScope.launch(coroutineDispatchers.io()) { TermsPrivacyLoadLambda(this@TermsPrivacyViewModel)() }
    }

    /** Shows the loaded text under the title of its type, or the error over what is shown. */
    fun handleResult(result: ResultType<*>) {
        val current = _uiState.value
        _uiState.value = when (result) {
            is ResultType.Success -> {
                val titleId = when (termsPrivacyTypeArgs.value) {
                    TermsPrivacyType.TERMS_AND_CONDITIONS -> StringResources.terms_and_conditions
                    TermsPrivacyType.PRIVACY_POLICY -> StringResources.privacy_policy
                }
                current.showData(TermsPrivacyState(titleId, result.data as String))
            }
            is ResultType.Error -> current.showError(result.state)
        }
    }

    companion object {
        const val KEY_TERMS_PRIVACY_SCREEN_ARGS = "KEY_TERMS_PRIVACY_SCREEN_ARGS"
    }
}
