package app.lambdas

/**
 * Content type of a lazy list row over [items], for lists that give none: the row's item is looked
 * up and every row gets the type null, so all rows share one type. [kind] tells the lists apart.
 */
class ListLambda(
    private val items: List<*>,
    val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws, as the row it stands for does not exist.
        items[index]
        return null
    }
}
