/*
 * Retrofit endpoints for driver terms and conditions. The GET fetches the terms for a locale. The
 * POST records consent and returns an empty body.
 */
package app.termsconditions

import com.melbevan.weldevex.lib.network.post.TermsConditionsPost
import com.melbevan.weldevex.lib.network.response.TermsConditionsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TermsConditionsApi {

    @GET("driver/termsAndConditions")
    suspend fun getTermsConditions(
        @Query("returnDetailsEvenIfConsented") returnDetailsEvenIfConsented: Boolean,
        @Query("locale") locale: String,
    ): Response<TermsConditionsResponse>

    @POST("driver/termsAndConditions/consent")
    suspend fun giveConsent(
        @Body termsConditionsPost: TermsConditionsPost
    ): Response<Unit>
}
