package reportusecase

/** Holds the draft of a reported issue. */
interface ReportIssueDraftStore {
    /** Keeps the issue of question [questionId] in template [templateId]; [isNewIssue] when none was saved before. */
    suspend fun saveIssue(templateId: Int, questionId: Int, issueId: Int, questionCategory: String, isNewIssue: Boolean)
}
