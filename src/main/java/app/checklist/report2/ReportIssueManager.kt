/*
 * Keeps an in-memory checklist state and a pending report-issue state in step with repository
 * calls. generateIssues and addIssues build a ReportIssueState, store it in
 * reportIssuesCache.first and emit it on the BehaviorSubject held in reportIssuesCache.second.
 * setIssuesForQuestion, getIssuesForQuestion and reportIssue later read that state back, so one of
 * the builders must run first or the cast of reportIssuesCache.first throws. Checklist edits
 * rebuild the checklist immutably with copy, emit the result on stateSubject, assign it to
 * checklistState, and only then call the repository.
 */
package app.checklist.report2

import app.checklist.ChecklistStore
import checklist2.ReportIssueConverter
import com.melbevan.weldevex.feature.checklist.report.issue.state.model.ReportIssueState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.IssueState
import com.melbevan.weldevex.lib.model.checklist.QuestionResponse
import com.melbevan.weldevex.lib.model.navigation.ReportedIssueState
import app.database.TaskHost
import experiments.AmplitudeExperiments
import app.injection.ReportIssueRepositoryHolder
import io.reactivex.subjects.BehaviorSubject
import app.issue.ChecklistRepositoryProvider
import app.checklist.report.ChecklistIssueReportMapper
import java.util.UUID

class ReportIssueManager(
    internal val checklistCache: ChecklistStore,
    internal val reportIssuesCache: TaskHost,
    private val reportIssuesMapper: ChecklistIssueReportMapper,
    private val setIssuesUseCase: ChecklistRepositoryProvider,
    private val deleteIssueUseCase: ChecklistRepositoryProvider,
    private val reportIssueUseCase: ReportIssueRepositoryHolder,
    private val checklistStateReportIssueMapper: ReportIssueConverter,
    private val vehicleDetailsCachePreferences: AmplitudeExperiments,
) {

    suspend fun setIssuesForQuestion(questionId: Int) {
        vehicleDetailsCachePreferences.refresh()

        // The pending issues come from whatever generateIssues or addIssues stored last.
        val reportIssueState = reportIssuesCache.first as ReportIssueState
        val issues = reportIssueState.issues
        val clInfo = checklistCache.checklistState

        clInfo.copy(sections = clInfo.sections.map { section ->
            section.copy(sectionQuestions = section.sectionQuestions.map { question ->
                if (question.questionID == questionId) {
                    // If a question matches, issues must be non-empty, because issues[0] is read
                    // here. When the question already holds an issue with the first pending
                    // issueId, existing entries are replaced in place instead of appended. For
                    // example, existing [id 1, id 3] with pending [id 3] gives [id 1, new id 3],
                    // provided answerType and questionID also match. Pending issues that match no
                    // existing entry are dropped in this branch.
                    val newReportedIssuesList = if (question.reportedIssues.any { it.issueId == issues[0].issueId }) {
                        question.reportedIssues.map { oldIssue ->
                            val matchedNewIssueState = issues.find { it.issueId == oldIssue.issueId
                                && it.answerType == oldIssue.answerType
                                && it.questionID == oldIssue.questionID }
                            matchedNewIssueState ?: oldIssue
                        }
                    } else question.reportedIssues + issues
                    // isLoading is cleared on the edited question only.
                    question.copy(
                        reportedIssues = newReportedIssuesList,
                        isLoading = false,
                    )
                } else question
            })
        }).let {
            // Subscribers to stateSubject get the new checklist before checklistState is assigned.
            checklistCache.stateSubject.onNext(it)
            checklistCache.checklistState = it
        }

        val newIssue = reportIssuesMapper.mapIssues(issues)

        // The third argument is true only when at least one issue is pending and the first one has
        // isParentQuestionOtherType set.
        setIssuesUseCase.checklistRepository.saveIssues(questionId, newIssue, issues.isNotEmpty() && issues[0].isParentQuestionOtherType)
    }

    /**
     * Removes every reported issue of the question whose issueId matches, then deletes the issue
     * through the repository.
     */
    suspend fun deleteIssue(questionId: Int, issueId: Int) {
        val clInfo = checklistCache.checklistState

        clInfo.copy(sections = clInfo.sections.map { section ->
            section.copy(sectionQuestions = section.sectionQuestions.map { question ->
                if (question.questionID == questionId) {
                    question.copy(
                        reportedIssues = question.reportedIssues.filter { it.issueId != issueId },
                        isLoading = false,
                    )
                } else question
            })
        }).let {
            checklistCache.stateSubject.onNext(it)
            checklistCache.checklistState = it
        }
        deleteIssueUseCase.checklistRepository.deleteIssue(questionId, issueId)
    }

    /**
     * Returns the question's reported issues that share the first pending issue's issueId, taken
     * from the first section holding the question. It returns an empty list when no section holds
     * it.
     */
    suspend fun getIssuesForQuestion(questionId: Int): List<ChecklistStateReportIssue> {
        val reportIssueState = reportIssuesCache.first as ReportIssueState
        val issues = reportIssueState.issues

        val clInfo = checklistCache.checklistState
        val newIssue = clInfo.sections.mapNotNull { section ->
            section.sectionQuestions.find {
                it.questionID == questionId
            }?.reportedIssues?.filter {
                // issues.first() runs only while filtering a non-empty reportedIssues list, and
                // throws if no issue is pending.
                it.issueId == issues.first().issueId
            }
        }.let { listOfReportIssues ->
            listOfReportIssues.firstOrNull()
        }

        return newIssue.orEmpty()
    }

    /**
     * Selects questions whose questionID equals sectionId. A non-zero questionId copies the
     * existing reported issues with that issueId. Zero turns each failExtraQuestionSet entry into
     * a new issue.
     */
    suspend fun generateIssues(sectionId: Int, questionId: Int): ReportIssueState {
        val clInfo = checklistCache.checklistState
        val clInfoQuestions = clInfo.sections.flatMap { it.sectionQuestions }
        val question = clInfoQuestions.filter { it.questionID == sectionId }

        val issuesModelDTO = question.flatMap { cl ->
            val chReportIssueList = mutableListOf<ChecklistStateReportIssue>()
            if (questionId != 0) {
                val photosReportIssueIds = cl.reportedIssues.filter { it.issueId == questionId }
                photosReportIssueIds.forEach {
                    val uniqueClientReferenceId = UUID.randomUUID().toString()
                    // Each copy gets a fresh clientReference, so it does not share one with the
                    // issue it was copied from.
                    chReportIssueList.add(it.copy(clientReference = uniqueClientReferenceId))
                }
            } else cl.failExtraQuestionSet.forEach {
                val myReportIssuesList = cl.reportedIssues
                // reportedIssues does not change inside this loop, so every new entry gets the
                // same id. Ids 2 and 5 give 6 for each entry, and an empty list gives 1.
                val nextIssueId = if (myReportIssuesList.isEmpty()) 1 else myReportIssuesList.maxOf { it.issueId } + 1
                var uniqueClientReferenceId = UUID.randomUUID().toString()
                // A fresh UUID is drawn until it clashes with no existing clientReference of this
                // question. UUIDs generated earlier in this loop are not checked.
                while (cl.reportedIssues.any { it.clientReference == uniqueClientReferenceId }){
                    uniqueClientReferenceId = UUID.randomUUID().toString()
                }
                chReportIssueList.add(it.copy(
                        questionID = sectionId,
                        issueId = nextIssueId,
                        clientReference = uniqueClientReferenceId))
            }
            chReportIssueList
        }
        // The new state replaces the cached one and is pushed to subscribers of the
        // BehaviorSubject.
        return ReportIssueState(false, issuesModelDTO).also {
            reportIssuesCache.first = it
            (reportIssuesCache.second as BehaviorSubject<ReportIssueState>).onNext(it)
        }
    }

    /**
     * The entries use issueId 0, Unknown state and an empty clientReference. The passed issueId is
     * kept as existingIssueId. The checklist state itself is left unchanged.
     */
    suspend fun addIssues(sectionId: Int, issueId: Int, issues: List<ReportedIssueState>): ReportIssueState {
        val issuesModelDTO = issues.map { cl ->
            ChecklistStateReportIssue(
                questionID = sectionId,
                isParentQuestionOtherType = false,
                parentQuestionId = cl.questionId,
                position = cl.position,
                questionText = cl.questionText,
                answerType = cl.answerType,
                answer = cl.answer,
                issueId = 0,
                existingIssueId = issueId,
                issueState = IssueState.Unknown,
                images = cl.images,
                clientReference = ""
            )
        }

        return ReportIssueState(false, issuesModelDTO).also {
            reportIssuesCache.first = it
            (reportIssuesCache.second as BehaviorSubject<ReportIssueState>).onNext(it)
        }
    }

    /**
     * Maps the pending issues, stamps templateId with sectionId on each one, and returns the
     * result of submitResponse.
     */
    suspend fun reportIssue(sectionId: Int, questionId: Int) = run {
        vehicleDetailsCachePreferences.refresh()
        (reportIssuesCache.first as ReportIssueState).let { ri ->
            val checklistIssues = reportIssuesMapper.mapIssues(ri.issues)
            QuestionResponse(checklistIssues, questionId, false).let {
                val chReIssue = it.issues.map { ri -> ri.copy(templateId = sectionId) }
                it.copy(issues = chReIssue)
            }.let { r ->
                reportIssueUseCase.reportIssueRepository.submitResponse(r)
            }
        }
    }
}
