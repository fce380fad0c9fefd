package model

/** One row of the checklist list: a section header or a question. */
sealed interface ChecklistItem

data class SectionHeaderItem(val title: String) : ChecklistItem

data class QuestionItem(val id: Int, val isAnswered: Boolean) : ChecklistItem
