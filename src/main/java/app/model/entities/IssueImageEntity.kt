package app.model.entities

/**
 * Data class equality compares url, issueId and timestamp together.
 */
data class IssueImageEntity(
    val url: String,
    val issueId: Int,
    val timestamp: Long)
