/*
 * A two-String callback that ignores its arguments, reachable only through the shared
 * ignoreStrings instance because the constructor is private.
 */
package app.calmelio

internal class IgnoreStringPairCallback private constructor() : (String, String) -> Unit {
    override fun invoke(first: String, second: String) = Unit

    companion object {
        val ignoreStrings = IgnoreStringPairCallback()
    }
}
