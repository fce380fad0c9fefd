package categorylookup

import com.melbevan.weldevex.lib.model.logbook.Category

/** The category with [id] among [categories]; null when the id is null or not among them. */
fun findCategory(id: String?, categories: List<Category>): Category? =
    categories.firstOrNull { it.id == id }
