package checklist.api

import com.melbevan.weldevex.lib.network.post.ChecklistPost
import com.melbevan.weldevex.lib.network.response.ReportIssueSubmitResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Reports issues of a vehicle outside a checklist run.
 */
interface ChecklistPostService {

    @POST("v1/vehicles/{vin}/issues")
    suspend fun postChecklist(
        @Path("vin") key: String,
        @Body post: ChecklistPost
    ): Response<ReportIssueSubmitResponse>
}
