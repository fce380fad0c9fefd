package app.injection

import app.config.ReportIssueRepository

/**
 * Holder for ReportIssueRepository instance
 */
class ReportIssueRepositoryHolder(
    val reportIssueRepository: ReportIssueRepository
)
