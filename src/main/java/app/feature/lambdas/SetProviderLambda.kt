/*
 * Returns the set given at construction, the same reference on each call.
 */
package app.feature.lambdas

class SetProviderLambda(val items: Set<*>, val caseIndex: Int) : Function0<Set<*>> {
    override fun invoke(): Set<*> {
        return items
    }
}
