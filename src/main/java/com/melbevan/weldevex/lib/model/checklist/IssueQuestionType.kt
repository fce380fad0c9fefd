/*
 * Pairs each issue question type with its lowercase string value.
 */
package com.melbevan.weldevex.lib.model.checklist

enum class IssueQuestionType(val value: String) {
    SEVERITY("severity"),
    TEXT("text")
}
