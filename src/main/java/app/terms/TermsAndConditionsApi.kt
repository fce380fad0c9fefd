/*
 * Retrofit interface that fetches terms and conditions, with the type placed in the path and the
 * locale sent as a query parameter.
 */
package app.terms

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TermsAndConditionsApi {
    @GET(value = "termsAndConditions/type/{type}")
    suspend fun getTermsAndConditions(
        @Path(value = "type") type: String,
        @Query(value = "locale") locale: String
    ): Response<String>
}
