/*
 * One checklist section: id, position, title and questions; equality compares all four fields.
 */
package com.melbevan.weldevex.lib.model.checklist

data class ChecklistStateSection(
        val sectionID: Int,
        val position: Int,
        val sectionTitle: String,
        val sectionQuestions: List<ChecklistStateQuestion>
)
