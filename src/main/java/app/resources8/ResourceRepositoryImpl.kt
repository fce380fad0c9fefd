/*
 * Implements ReportIssuesMapper and exposes its ResourceProvider as a public property.
 */
package app.resources8

import resource.ResourceProvider

class ResourceRepositoryImpl(
    val resourceProvider: ResourceProvider
) : ReportIssuesMapper
