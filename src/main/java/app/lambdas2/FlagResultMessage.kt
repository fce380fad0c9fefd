/*
 * Formats a message from the shared Ref's value as it is when invoked, plus the segment.
 */
package app.lambdas2

import kotlin.jvm.internal.Ref

class FlagResultMessage(
    val result: Ref.ObjectRef<Any?>,
    val segment: Segment,
) : () -> String {

    override fun invoke(): String =
        "Flag evaluation returned result ${result.element} on segment $segment."
}
