package A7

/**
 * Removes one moved row from the old analytics storage [a] by its row id: kind 10 an event, 11 an
 * identify, 12 an intercepted identify.
 */
class j_2(@JvmField val a: O.c_2, @JvmField val kind: Int) : (Long) -> Any? {
    override fun invoke(rowId: Long): Any? {
        when (kind) {
            10 -> a.removeEvent(rowId)
            11 -> a.removeIdentify(rowId)
            else -> a.removeInterceptedIdentify(rowId)
        }
        return Unit
    }
}
