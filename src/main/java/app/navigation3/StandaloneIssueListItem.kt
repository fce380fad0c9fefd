package app.navigation3

/** One row of the standalone issue categories: the text shown and the category it opens. */
data class StandaloneIssueListItem(
    val text: String,
    val linkTo: String
)
