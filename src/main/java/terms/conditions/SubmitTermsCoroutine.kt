/*
 * Submits acceptance of the terms version the view model currently holds and hands the call's
 * outcome back to the view model.
 */
package terms.conditions

import com.melbevan.weldevex.feature.terms.conditions.viewmodel.TermsConditionsViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions
import com.melbevan.weldevex.lib.network.post.TermsConditionsPost
import terms.network.SubmitTermsLambda
import network.result.ApiResponseHandler

class SubmitTermsCoroutine(private val viewModel: TermsConditionsViewModel) {
    suspend fun run() {
        // Requires currentState.data to be a TermsConditions, or the cast throws; the post carries
        // a list with one element, that version.
        val termsConditions = listOf((viewModel.currentState.data as TermsConditions).version)
        val repository = viewModel.postTermsConditionsUseCase.repository
        val post = TermsConditionsPost(termsConditions)
        // Runs the request against repository.primary inside safeApiCall; the result is cast to
        // ResultType before the view model handles it.
        val safeApiCall = ApiResponseHandler.safeApiCall(
            SubmitTermsLambda(repository.primary, post, null)
        )
        viewModel.handleSubmitTermsResult(safeApiCall as ResultType)
    }
}
