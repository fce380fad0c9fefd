/*
 * No-argument callback that does nothing for every kind, including values outside 0 to 15, so its
 * instances can be passed as inert handlers wherever a () -> Unit is required.
 */
package app.preview.states

class UnitActionLambda(
    private val kind: Int
) : () -> Unit {
    override fun invoke(): Unit =
        when (kind) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            4 -> {}
            5 -> {}
            6 -> {}
            7 -> {}
            8 -> {}
            9 -> {}
            10 -> {}
            11 -> {}
            12 -> {}
            13 -> {}
            14 -> {}
            15 -> {}
            else -> {}
        }

    /**
     * Shared instances for kinds 0 to 15. Each vehicle details preview in this package takes its
     * own block of four, used in order for reload, back, snackbar dismissal and logout.
     */
    companion object {
        val ACTION_0 = UnitActionLambda(0)
        val ACTION_1 = UnitActionLambda(1)
        val ACTION_2 = UnitActionLambda(2)
        val ACTION_3 = UnitActionLambda(3)
        val ACTION_4 = UnitActionLambda(4)
        val ACTION_5 = UnitActionLambda(5)
        val ACTION_6 = UnitActionLambda(6)
        val ACTION_7 = UnitActionLambda(7)
        val ACTION_8 = UnitActionLambda(8)
        val ACTION_9 = UnitActionLambda(9)
        val ACTION_10 = UnitActionLambda(10)
        val ACTION_11 = UnitActionLambda(11)
        val ACTION_12 = UnitActionLambda(12)
        val ACTION_13 = UnitActionLambda(13)
        val ACTION_14 = UnitActionLambda(14)
        val ACTION_15 = UnitActionLambda(15)
    }
}
