package reportusecase

/** Holds the checklist a reported issue belongs to. */
interface ReportIssueChecklistStore {
    /** Keeps the issue of question [questionId] with the checklist, to be sent with it. */
    suspend fun saveIssue(questionId: Int, questionCategory: String, isNewIssue: Boolean)
}
