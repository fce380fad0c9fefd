package issuedata

/** Maps checklist questions to report-issue questions. */
interface ReportIssueQuestionMapper
