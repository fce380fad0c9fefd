package itemlist

/** Puts the rows of a list in the order the screen shows them: the reverse of the order given. */
fun <T> arrangeItems(items: MutableList<T>) {
    items.reverse()
}
