package app.pelsavo

/** The entry at [index], or null when the list has no such index. */
fun <T> List<T>.takeIfValidIndexAt(index: Int): T? = getOrNull(index)

/** The text, or "N/A" (not available) when there is none. */
fun String?.orNA(): String = this ?: "N/A"

/** The pressure unit as its label, or null when there is no unit to show. */
fun String.formatPelsaVo(): String? = takeIf { it.isNotBlank() }
