/*
 * Function objects that do nothing when invoked, whatever their index.
 */
package app.fleet.compose

class UnitActionLambda(private val index: Int) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            else -> Unit
        }
    }

    /**
     * Five shared instances with indexes 0 to 4; index 4 reaches the else branch.
     */
    companion object {
        val UNIT_ACTION_0 = UnitActionLambda(0)
        val UNIT_ACTION_1 = UnitActionLambda(1)
        val UNIT_ACTION_2 = UnitActionLambda(2)
        val UNIT_ACTION_3 = UnitActionLambda(3)
        val UNIT_ACTION_4 = UnitActionLambda(4)
    }
}
