package repository

import com.melbevan.weldevex.lib.model.ResultType
import model.Checklist

/** Loads the checklist of the checklist screen and submits its answers. */
interface InspectionRepository {
    suspend fun loadChecklist(): ResultType<Checklist>

    /** One entry per submitted part: null when it went through, else its error. */
    suspend fun submitChecklist(checklist: Checklist): List<ResultType.Error?>
}
