package app.injection

import app.config.ReportIssueRepository

/**
 * Holder for ReportIssueRepository instance
 */
internal class ReportIssueRepositoryHolder(
    val reportIssueRepository: ReportIssueRepository
)
