package listitem

/** One row of a list: its title, its subtitle and the icon at its end, if any. */
data class ListItemModel(
    val title: String,
    val subtitle: String,
    val endIcon: Int? = null,
)
