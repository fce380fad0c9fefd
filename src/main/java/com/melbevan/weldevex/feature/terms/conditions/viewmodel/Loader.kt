package com.melbevan.weldevex.feature.terms.conditions.viewmodel

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import domain.LoadTermsConditions

/** Fetches the terms and conditions the user has still to accept into a view model's state. */
interface Loader {
    suspend fun fetchTerms(viewModel: TermsConditionsViewModelImpl)
}

/**
 * Loads the terms through [loadTermsConditions]. The loaded terms are shown; on an error the
 * screen leaves loading with the terms it had, and a network error's code is reported.
 */
open class LoaderImpl(private val loadTermsConditions: LoadTermsConditions) : Loader {

    override suspend fun fetchTerms(viewModel: TermsConditionsViewModelImpl) {
        when (val result = loadTermsConditions.load()) {
            is ResultType.Success -> viewModel.uiState.value = TermsConditionsUiState.Success(result.data)
            is ResultType.Error -> {
                viewModel.uiState.value = TermsConditionsUiState.Success(viewModel.uiState.value.terms)
                (result.state as? ErrorState.NetworkError)?.let { viewModel.reportError(it.errorCode) }
            }
        }
    }
}
