package checklist.api

import com.melbevan.weldevex.lib.network.post.ChecklistPost
import com.melbevan.weldevex.lib.network.response.ReportIssueSubmitResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Reports issues of a vehicle outside a checklist run; the key is the device's time zone offset.
 */
interface ChecklistPostService {

    @POST("v1/checklist/issues")
    suspend fun postChecklist(
        @Query("timeZoneOffset") key: String,
        @Body post: ChecklistPost
    ): Response<ReportIssueSubmitResponse>
}
