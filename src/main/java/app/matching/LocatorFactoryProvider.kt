/*
 * Supplies the shared LocatorListFactory instance when invoked, so every call returns the same
 * factory.
 */
package app.matching

class LocatorFactoryProvider : () -> LocatorListFactory {
    override fun invoke(): LocatorListFactory = LocatorListFactory.instance

    companion object {
        val instance = LocatorFactoryProvider()
    }
}
