/*
 * Pairs the three severity answers with lowercase string values.
 */
package com.melbevan.weldevex.lib.model.checklist

enum class SeverityAnswer(val value: String) {
    UNKNOWN("unknown"),
    LOW("low"),
    HIGH("high")
}
