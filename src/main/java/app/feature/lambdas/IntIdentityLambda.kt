/*
 * Function1 that converts any Number to Int; both shared instances, indices 0 and 1, behave the
 * same.
 */
package app.feature.lambdas

class IntIdentityLambda(val caseIndex: Int) : Function1<Number, Int> {
    companion object {
        @JvmField
        val firstInstance: IntIdentityLambda = IntIdentityLambda(0)
        @JvmField
        val secondInstance: IntIdentityLambda = IntIdentityLambda(1)
    }

    override fun invoke(param: Number): Int {
        return when (caseIndex) {
            // toInt on a Double truncates toward zero, so 2.9 gives 2.
            0 -> { param.toInt() }
            else -> { param.toInt() }
        }
    }
}
