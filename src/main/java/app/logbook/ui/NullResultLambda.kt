/*
 * This function ignores its argument and returns null; TripListContent uses it as contentType.
 */
package app.logbook.ui

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
