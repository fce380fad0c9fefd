/*
 * Reports a submitted issue to analytics. submitIssues loads the stored answers for a question
 * from ReportIssueManager and picks out its text and severity answers. It then sends an "issue
 * submitted" event whose properties are built by buildReportParams, after getSeverityType has
 * mapped the severity answer to a display label.
 */
package app.issue

import analytics3.FordAnalytics
import app.checklist.report2.ReportIssueManager
import com.melbevan.weldevex.lib.model.checklist.SeverityAnswer

class IssueReporter internal constructor(
    internal val reportIssuesProxy: ReportIssueManager,
    internal val analytics: FordAnalytics
) {
    suspend fun submitIssues(id: Int, str: String) {
        val allAvailableIssues = reportIssuesProxy.getIssuesForQuestion(questionId = id)
        analytics.trackEvent(
            eventName = "issue submitted",
            properties = buildReportParams(
                screen = str,
                userDescription = allAvailableIssues.firstOrNull(predicate = { issue -> issue.answerType == "text" })?.answer,
                severity = getSeverityType(
                    allAvailableIssues.find { issue ->
                        issue.answerType == "severity"
                    }?.answer
                ),
                isOtherElement = allAvailableIssues.firstOrNull()?.isParentQuestionOtherType
                    ?: false,
                countOfPhotos = allAvailableIssues.find { issue ->
                    issue.answerType == "text"
                }?.images?.size
            )
        )
    }

    companion object {
        fun buildReportParams(
            screen: String,
            userDescription: String?,
            severity: String?,
            isOtherElement: Boolean,
            countOfPhotos: Int?
        ): HashMap<String, Any?> {
            // A null description becomes "" and a null photo count becomes 0, but severity stays
            // as given. The photo count is stored under the key "countofPhotos".
            return hashMapOf(
                "screen" to screen,
                "userDescription" to (userDescription ?: ""),
                "severity" to severity,
                "isOtherElement" to isOtherElement,
                "countofPhotos" to (countOfPhotos ?: 0)
            )

        }

        /**
         * Values that match no case, null included, map to an empty label; for example,
         * SeverityAnswer.HIGH.value gives "Needs attention now".
         */
        fun getSeverityType(str: String?): String =
            when (str) {
                SeverityAnswer.UNKNOWN.value -> {
                    "I don't know"
                }

                SeverityAnswer.LOW.value -> {
                    "Needs attention soon"
                }

                SeverityAnswer.HIGH.value -> {
                    "Needs attention now"
                }

                else -> {
                    ""
                }
            }
    }

}
