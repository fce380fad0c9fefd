package mapper

import model.Checklist
import model.ChecklistItem
import model.QuestionItem
import model.SectionHeaderItem

/** The rows of the checklist list: each section's header followed by its questions. */
class QuestionMapper {
    fun toItems(checklist: Checklist): List<ChecklistItem> =
        checklist.sections.flatMap { section ->
            listOf(SectionHeaderItem(section.sectionTitle)) + section.sectionQuestions.map { question ->
                // Answered when it passed, or when it has issues and all of them are non-existing
                // (as the checklist state builder counts it).
                QuestionItem(
                    question.questionID,
                    question.responseOption ||
                        (question.reportedIssues.isNotEmpty() &&
                            question.reportedIssues.all { it.isNonExistingIssue })
                )
            }
        }
}
