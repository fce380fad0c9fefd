package app.checklist.ui2

import app.lambdas.ViewModelActionFunction

/**
 * Coroutine wrapper that runs [preAction] and then the lambda held as the
 * second element of [actionPair].
 */
class ActionPairCoroutine(private val preAction: ViewModelActionFunction, private val actionPair: Pair<*, () -> Unit>) {

    /**
     * preAction always completes before the paired lambda runs; the first element is ignored.
     */
    suspend fun run() {
        preAction()
        actionPair.second()
    }
}
