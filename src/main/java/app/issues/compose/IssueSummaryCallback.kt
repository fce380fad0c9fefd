/*
 * Wraps an untyped callback as a no-argument function that passes the stored issue summary to it
 * on each invoke; every mode value leads to the same call.
 */
package app.issues.compose

import com.melbevan.weldevex.feature.checklist.base.viewmodel.model.IssueSummary
import kotlin.jvm.internal.Lambda

/**
 * Passes [issueSummary] to the wrapped callback when invoked.
 */
class IssueSummaryCallback(
    callback: Any,
    @JvmField val issueSummary: IssueSummary,
    @JvmField val mode: Int,
) : Lambda<Unit>(0), () -> Unit {

    /**
     * A callback that is not a one-argument function throws ClassCastException here, when the
     * object is built, not later when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val onIssueSummary: (IssueSummary) -> Any? = callback as (IssueSummary) -> Any?

    override fun invoke() {
        when (mode) {
            0 -> onIssueSummary(issueSummary)
            1 -> onIssueSummary(issueSummary)
            else -> onIssueSummary(issueSummary)
        }
    }
}
