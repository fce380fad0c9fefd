package reportusecase

import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.navigation.ReportIssueArgs

/** Submits reported issues. */
interface ReportIssueSubmitStore {
    /** Sends the issue [args] describes and uploads [images]: one result per uploaded image. */
    suspend fun submit(args: ReportIssueArgs, images: List<Any>): List<ResultType<*>>
}
