package checklist.api

import com.melbevan.weldevex.lib.network.post.ChecklistPost
import com.melbevan.weldevex.lib.network.response.ChecklistOpenIssuesResponse
import com.melbevan.weldevex.lib.network.response.ChecklistResponse
import com.melbevan.weldevex.lib.network.response.ChecklistStatusResponse
import com.melbevan.weldevex.lib.network.response.ChecklistSubmitResponse
import com.melbevan.weldevex.lib.network.response.ImageResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Paths are relative to the Retrofit base URL. A submit carries the vehicle id in its body and the
 * device's time zone offset as the key.
 */
interface ChecklistService {

    @GET("v1/vehicles/{vin}/checklist")
    suspend fun loadChecklist(@Path("vin") vin: String): Response<ChecklistResponse>

    @GET("v1/vehicles/{vin}/checklist")
    suspend fun selectChecklist(
        @Path("vin") vin: String,
        @Query("timeZoneOffset") aspectId: String
    ): Response<ChecklistResponse>

    @GET("v1/vehicles/{vin}/checklist")
    suspend fun selectChecklistForLocale(
        @Path("vin") vin: String,
        @Query("timeZoneOffset") timeZoneOffset: String,
        @Query("locale") locale: String
    ): Response<ChecklistResponse>

    @GET("v1/vehicles/{vin}/checklist/status")
    suspend fun fetchStatus(@Path("vin") vin: String): Response<ChecklistStatusResponse>

    @GET("v1/checklist/issues/open")
    suspend fun fetchOpenIssues(): Response<ChecklistOpenIssuesResponse>

    /** Downloads an issue image from the full address the checklist gives for it. */
    @GET
    suspend fun fetchChecklistImage(@Url imageUrl: String): Response<ResponseBody>

    @POST("v1/checklist")
    suspend fun submitChecklist(
        @Query("timeZoneOffset") key: String,
        @Body post: ChecklistPost
    ): Response<ChecklistSubmitResponse>

    @GET("v1/vehicles/{vin}/checklist/issues/{issueId}/images/{imageId}")
    suspend fun getIssueImage(
        @Path("vin") key: String,
        @Path("issueId") aspectId: String,
        @Path("imageId") issueId: String
    ): Response<ImageResponse>

    @DELETE("v1/vehicles/{vin}/checklist/issues/{issueId}/images/{imageId}")
    suspend fun uploadChecklist(
        @Path("vin") key: String,
        @Path("issueId") aspectId: String,
        @Path("imageId") issueId: String
    ): Response<Unit>

    @Multipart
    @POST("v1/vehicles/{vin}/checklist/issues/{issueId}/images")
    suspend fun uploadChecklistPart(
        @Path("vin") key: String,
        @Path("issueId") aspectId: String,
        @Part part: MultipartBody.Part
    ): Response<Unit>
}
