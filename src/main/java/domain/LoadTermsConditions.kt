package domain

import app.datasource.AppDataHelper
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.termsconditions.TermsConditions

/**
 * Loads the terms and conditions the user has still to accept; empty text and version mean there
 * are none.
 */
class LoadTermsConditions(private val repository: AppDataHelper) {

    @Suppress("UNCHECKED_CAST")
    suspend fun load(): ResultType<TermsConditions> =
        repository.fetchTermsConditions() as ResultType<TermsConditions>
}
