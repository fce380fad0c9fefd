/*
 * Image record linking a URL and timestamp to an issue id.
 */
package app.model.entities

data class IssueImageEntity(
    @JvmField val url: String,
    @JvmField val issueId: Int,
    @JvmField val timestamp: Long)
