package app.resources8

import resource.ResourceProvider

/**
 * With no body, every ReportIssuesMapper member must already have a default.
 */
class ResourceRepositoryImpl(
    private val resourceProvider: ResourceProvider
) : ReportIssuesMapper
