package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** Coroutine start-up and composable content shared by the view models and fragments. */
object f_2 {

    /**
     * Launches [block] in [scope] on [context]. [start] is the ordinal of the [CoroutineStart] mode;
     * bit 2 of [defaults] set means the default mode is used instead.
     */
    @JvmStatic
    fun K0(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: Int,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job {
        val mode = if (defaults and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.entries[start]
        return scope.launch(context, mode, block)
    }

    /**
     * The composable content that runs [block], a compiled composable lambda, under the group
     * [key]; [tracked] tells whether the lambda is tracked for recomposition.
     */
    @JvmStatic
    fun N(block: Any, tracked: Boolean, key: Int): @Composable () -> Unit {
        val lambda = composableLambdaInstance(key, tracked, block)
        return { lambda.invoke(currentComposer, 0) }
    }
}
