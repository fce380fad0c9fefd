/*
 * Prepares a checklist's sections and computes two progress counts from them, returned together in
 * a ChecklistState. Questions flagged isOtherType are left out of the question counts. Text issues
 * from every question, other types included, can each be counted one by one. Each copied section
 * keeps only undeleted images, and VehicleUrls rewrites every remaining image url with the vehicle
 * id.
 */
package checklist2

import app.vehicle4.VehicleUrls
import com.melbevan.weldevex.lib.model.checklist.ChecklistSectionQuestionFailExtraQuestionSet
import com.melbevan.weldevex.lib.model.checklist.ChecklistState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateSection
import com.melbevan.weldevex.lib.model.checklist.IssueQuestionType
import com.melbevan.weldevex.lib.model.checklist.IssueState

class ChecklistStateBuilder(
    val addVehicleIdToImage: VehicleUrls
) {
    fun buildChecklistState(
        sections: List<ChecklistStateSection>,
        checklistTemplateId: Int,
        vehicleId: String
    ): ChecklistState {
        // Only questions whose isOtherType is exactly false feed the question counts.
        val questions = sections
            .flatMap { it.sectionQuestions }
            .filter { it.isOtherType == false }
        // A question counts here when it is answered true, or when it has issues and every one of
        // them is a non-existing placeholder, such as createReportIssue builds with isNonExisting
        // true.
        val questionsWithNonReportingIssues = questions.filter { question ->
            question.responseOption ||
                (question.reportedIssues.isNotEmpty() &&
                    question.reportedIssues.all { it.isNonExistingIssue })
        }
        // Unlike questions, this list keeps other-type questions, so their text issues still reach
        // both counts.
        val allQuestions = sections.flatMap { it.sectionQuestions }
        val questionsReportingIssues = allQuestions.filter { it.reportedIssues.isNotEmpty() }
        val allIssues = questionsReportingIssues.flatMap { it.reportedIssues }
        val textIssues = allIssues.filter { it.answerType == IssueQuestionType.TEXT.value }
        val nonNonExistingTextIssues = textIssues.filterNot { it.isNonExistingIssue }
        // Text issues whose state is Resolved or Unresolved each add one to the first count.
        val nonNonExistingTextIssuesWithResolutionStep =
            nonNonExistingTextIssues.filter { it.issueState != IssueState.Unknown }

        // Sections, questions, issues and images are rebuilt with copy, so the input list is left
        // as it was.
        val mappedSections = sections.map { section ->
            section.copy(
                sectionQuestions = section.sectionQuestions.map { question ->
                    question.copy(
                        reportedIssues = question.reportedIssues.map { issue ->
                            issue.copy(
                                images = issue.images.filterNot { it.isDeleted }
                                    .map {
                                        it.copy(
                                            url = addVehicleIdToImage.appendVehicleId(
                                                it.url,
                                                vehicleId
                                            )
                                        )
                                    }
                            )
                        }
                    )
                }
            )
        }

        // Questions whose text issues are counted one by one instead of as a single question
        val questionsWithTextIssues = nonNonExistingTextIssues
            .map { it.parentQuestionId }
            .distinct()
            .flatMap { parentQuestionId -> questions.filter { it.questionID == parentQuestionId } }

        // The second count replaces each question that holds real text issues with the number of
        // those issues. For example, 5 questions, one of them with 2 text issues, gives 4 + 2 = 6.
        return ChecklistState(
            checklistTemplateId,
            questionsWithNonReportingIssues.size + nonNonExistingTextIssuesWithResolutionStep.size,
            (questions - questionsWithTextIssues).size + nonNonExistingTextIssues.size,
            mappedSections,
        )
    }

    companion object {
        /**
         * Builds a blank issue for a fail-extra question, with zero ids, an empty answer and
         * client reference, no images and IssueState.Unknown. As a text issue it therefore adds
         * nothing to the first count until its state is set.
         */
        fun createReportIssue(
            questionFail: ChecklistSectionQuestionFailExtraQuestionSet,
            isNonExisting: Boolean
        ): ChecklistStateReportIssue {
            return ChecklistStateReportIssue(
                0,
                isNonExisting,
                questionFail.questionID,
                questionFail.position,
                questionFail.questionText,
                questionFail.answerType,
                "",
                0,
                0,
                IssueState.Unknown,
                emptyList(),
                ""
            )
        }
    }
}
