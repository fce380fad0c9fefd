/*
 * Formats a message about a segment condition: mode 0 reports no match, and any other mode,
 * negatives included, reports a match.
 */
package app.lambdas2

import app.lambdas2.AnchorRange

class SegmentConditionMessage(
    val condition: AnchorRange,
    val mode: Int,
) : () -> String {

    override fun invoke(): String {
        if (mode == 0) {
            return "Segment condition $condition did not match target."
        } else {
            return "Segment condition $condition matched target."
        }
    }
}
