package components

/**
 * The content type of a lazy list item whose list gives none: null for every item, so all the
 * items share one type.
 */
class ContentTypeLambda private constructor() : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    companion object {
        val instance = ContentTypeLambda()
    }
}
