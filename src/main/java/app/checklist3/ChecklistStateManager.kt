/*
 * Builds the checklist state for a vehicle, keeps it in checklistCache and saves user changes
 * through the repository. loadChecklist fetches the checklist model and turns its sections,
 * questions and unresolved issues into state objects. It then passes the result to
 * applyQuestionResponses, which merges saved question responses, emits the merged state on
 * stateSubject and stores it as checklistState. setQuestionResponse and updateIssueState each read
 * checklistState, copy it with one question changed, emit and store the copy, and then save the
 * change. They work on whatever state the cache holds, which applyQuestionResponses sets after a
 * successful load.
 */
package app.checklist3

import app.checklist.ChecklistStore
import app.checklist.IssueStateUpdater
import app.injection.ChecklistSourceHolder
import app.issue.ChecklistRepositoryProvider
import checklist2.ChecklistStateBuilder
import checklist2.ChecklistStateResponseMapper
import checklist2.ReportIssueConverter
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateQuestion
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateReportIssue
import com.melbevan.weldevex.lib.model.checklist.ChecklistStateSection
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import com.melbevan.weldevex.lib.model.checklist.IssueQuestionType
import com.melbevan.weldevex.lib.model.checklist.IssueState

/**
 * Every repository call goes through the checklistRepository property of one of the holder or
 * provider fields; the three ChecklistRepositoryProvider fields are used for loading responses,
 * saving responses and saving issue states.
 */
class ChecklistStateManager(
    val checklistCache: ChecklistStore,
    val loadChecklistUseCase: ChecklistSourceHolder,
    val setIssueStateUseCase: ChecklistRepositoryProvider,
    val checklistStateMapper: ChecklistStateBuilder,
    val checklistStateReportIssueMapper: ReportIssueConverter,
    val checklistStateResponseMapper: ChecklistStateResponseMapper,
    val getQuestionResponsesUseCase: ChecklistRepositoryProvider,
    val setQuestionResponseUseCase: ChecklistRepositoryProvider,
) : ChecklistStateHandler {

    /**
     * An Error from fetchChecklist is returned unchanged. On Success the returned value carries
     * the state before saved responses are merged, while the merged state goes only to
     * stateSubject and checklistState, and this function returns only after applyQuestionResponses
     * has finished.
     */
    override suspend fun loadChecklist(vehicleId: String): ResultType<ChecklistState> {
        return when (val result = loadChecklistUseCase.checklistRepository.fetchChecklist(vehicleId)) {
            is ResultType.Success -> {
                val checklistModel = result.data
                val stateSections: List<ChecklistStateSection> =
                    checklistModel.sections.map { section ->
                        val unresolvedIssues = checklistModel.unresolvedIssues
                        // Each section keeps its id, position and title; only its questions are
                        // rebuilt.
                        ChecklistStateSection(
                            sectionID = section.sectionID,
                            position = section.position,
                            sectionTitle = section.sectionTitle,
                            sectionQuestions = section.sectionQuestions.map { question ->
                                val isOtherType = question.answerType == "otherBoolean"
                                // Each fail-extra question becomes a template issue row, built
                                // with the flag that is true only when the question's answerType
                                // is "otherBoolean". The same list is stored as the question's
                                // failExtraQuestionSet and is used below to look up position,
                                // text, answer type and issue state for unresolved issues.
                                val failExtraStates = question.failExtraQuestionSet
                                    .map { failExtraQuestion ->
                                        return@map ChecklistStateBuilder.createReportIssue(
                                            failExtraQuestion,
                                            isOtherType,
                                        )
                                    }

                                // Unresolved issues for the whole checklist are matched to this
                                // question by questionId; other questions' issues are ignored
                                // here.
                                val unresolvedQuestionIssues = unresolvedIssues
                                    .filter { it.questionId == question.questionID }
                                val reportIssueList = if (unresolvedQuestionIssues.isEmpty()) {
                                    emptyList<ChecklistStateReportIssue>()
                                } else {
                                    // Each unresolved issue yields one row per issue response, and
                                    // all rows of one issue share issueId index + 1 and the
                                    // issue's own id as existingIssueId. For example, two
                                    // unresolved issues, each with a severity and a text response,
                                    // give four rows with issueIds 1, 1, 2, 2. Each response's
                                    // questionId must match a fail-extra question, because first
                                    // throws when none matches.
                                    unresolvedQuestionIssues
                                        .mapIndexed { index, unresolvedIssue ->
                                            unresolvedIssue.issueResponses
                                                .map { unresolvedInnerIssue ->
                                                    val unresolvedFailQuestion =
                                                        failExtraStates.first { failExtraQuestion ->
                                                            failExtraQuestion.questionID == unresolvedInnerIssue.questionId
                                                        }
                                                    // Position, text, answer type and issueState come
                                                    // from the matching template row, not from the
                                                    // unresolved issue; images are copied from the
                                                    // unresolved issue, so every row of that issue
                                                    // carries the same images.
                                                    val newState = ChecklistStateReportIssue(
                                                        parentQuestionId = question.questionID,
                                                        isParentQuestionOtherType = isOtherType,
                                                        questionID = unresolvedInnerIssue.questionId,
                                                        position = unresolvedFailQuestion.position,
                                                        questionText = unresolvedFailQuestion.questionText,
                                                        answerType = unresolvedFailQuestion.answerType,
                                                        answer = when (unresolvedFailQuestion.answerType) {
                                                            // Rows whose template answer type equals the
                                                            // SEVERITY value take the option response; every
                                                            // other answer type takes the text response.
                                                            IssueQuestionType.SEVERITY.value -> unresolvedInnerIssue.optionResponse
                                                            else -> unresolvedInnerIssue.textResponse
                                                        },
                                                        issueId = index + 1,
                                                        existingIssueId = unresolvedIssue.issueId,
                                                        issueState = unresolvedFailQuestion.issueState,
                                                        images = unresolvedIssue.images.map { image ->
                                                            ImageInfo(
                                                                url = image.url,
                                                                imageId = image.id,
                                                            )
                                                        },
                                                        clientReference = ""
                                                    )
                                                    return@map newState
                                                }
                                        }.flatten()
                                }
                                // responseOption starts as false for every question;
                                // applyQuestionResponses replaces it for questions that have a
                                // saved response.
                                ChecklistStateQuestion(
                                    questionID = question.questionID,
                                    position = question.position,
                                    questionText = question.questionText,
                                    answerType = question.answerType,
                                    mandatory = question.mandatory,
                                    vehicleItem = question.vehicleItem,
                                    reportedIssues = reportIssueList,
                                    failExtraQuestionSet = failExtraStates,
                                    questionCategory = question.questionCategory,
                                    responseOption = false,
                                    isOtherType = isOtherType,
                                )
                            }
                        )
                    }
                // The built state is tied to the template id and the vehicle id it was loaded for.
                val checklistState = checklistStateMapper.buildChecklistState(
                    stateSections,
                    checklistModel.templateID,
                    vehicleId
                )
                val newState = ResultType.Success(checklistState)
                // also returns newState itself, so the merging done in applyQuestionResponses does
                // not change what loadChecklist returns.
                newState.also { applyQuestionResponses(it) }
            }
            is ResultType.Error -> result
        }
    }


    /**
     * Does nothing for a non-Success result, leaving the cache and stateSubject untouched.
     * Otherwise every question with a saved response gets that response's option and a merged list
     * of reported issues, and questions without one are kept as they are.
     */
    override suspend fun applyQuestionResponses(result: ResultType<ChecklistState>) {
        if (result !is ResultType.Success) {
            return
        }
        val currentState = result.data
        // Saved responses are loaded once and searched for each question.
        val existingQuestionResponses = getQuestionResponsesUseCase.checklistRepository.loadQuestionResponses()

        val updatedSections = currentState.sections.map { section ->
            val updatedQuestions = section.sectionQuestions.map { checkListStateQuestion ->
                val matchedResponse = existingQuestionResponses
                    .firstOrNull {
                        // Only the first saved response with this question's id is used; later
                        // duplicates are ignored.
                        it.questionId == checkListStateQuestion.questionID
                    }
                val updatedQuestion = if (matchedResponse != null) {
                    val option = matchedResponse.responseOption
                    val issues = matchedResponse.issues
                    val evmeTec = checkListStateQuestion.reportedIssues
                    val updatedIssues = issues
                        .map { issue ->
                            val failQuestion = checkListStateQuestion.failExtraQuestionSet
                                .firstOrNull { failExtraQuestion ->
                                    failExtraQuestion.questionID == issue.questionId
                                }
                            // A saved issue whose questionId matches one of this question's
                            // fail-extra questions becomes a full row, and its answer is the saved
                            // option or, when that is empty, the saved text. With no match it
                            // becomes a row with Unknown state, zero ids, zero parentQuestionId
                            // and empty text that keeps only the questionId, images and
                            // clientReference.
                            return@map failQuestion?.let {
                                ChecklistStateReportIssue(
                                    parentQuestionId = checkListStateQuestion.questionID,
                                    isParentQuestionOtherType = checkListStateQuestion.isOtherType,
                                    questionID = issue.questionId,
                                    position = failQuestion.position,
                                    questionText = failQuestion.questionText,
                                    answerType = failQuestion.answerType,
                                    answer = issue.responseOption
                                        .ifEmpty { issue.responseText },
                                    issueId = issue.issueId,
                                    existingIssueId = issue.existingIssueId,
                                    issueState = issue.issueState,
                                    images = issue.images,
                                    clientReference = issue.clientReference,
                                )
                            } ?: ChecklistStateReportIssue(
                                clientReference = issue.clientReference,
                                images = issue.images,
                                issueState = IssueState.Unknown,
                                issueId = 0,
                                existingIssueId = 0,
                                answer = "",
                                answerType = "",
                                questionText = "",
                                position = 0,
                                questionID = issue.questionId,
                                isParentQuestionOtherType = false,
                                parentQuestionId = 0,
                            )
                        }
                    // Only saved rows that point to an existing issue, with a non-zero
                    // existingIssueId, can replace reported rows; rows built with no matching
                    // fail-extra question have existingIssueId 0 and are never among them.
                    val issuesWithExistingId = updatedIssues
                        .filter { issue ->
                            issue.existingIssueId != 0
                        }

                    // Drop reported issues that are replaced by a response for the same existing issue and answer type
                    var remainingIssues: List<ChecklistStateReportIssue> = evmeTec
                    // A reported row is removed when any saved row shares both its existingIssueId
                    // and its answerType.
                    issuesWithExistingId.forEach { replacingIssue ->
                        remainingIssues = remainingIssues.filterNot { reportedIssue ->
                            reportedIssue.existingIssueId == replacingIssue.existingIssueId &&
                                reportedIssue.answerType == replacingIssue.answerType
                        }
                    }

                    // Example: reported rows (existing 7, severity) and (7, text) with a saved row
                    // (7, severity) give the reported row (7, text) followed by all saved rows.
                    // When either list is empty, remainingIssues still equals evmeTec, so both
                    // branches give the same list.
                    val allReportIssues =
                        if (evmeTec.isNotEmpty() && issuesWithExistingId.isNotEmpty()) {
                            remainingIssues + updatedIssues
                        } else {
                            evmeTec + updatedIssues
                        }

                    // Saved rows are always appended, so the merged list ends with them.
                    checkListStateQuestion.copy(
                        reportedIssues = allReportIssues,
                        responseOption = option
                    )

                } else {
                    // Match not found
                    checkListStateQuestion
                }
                updatedQuestion
            }
            section.copy(sectionQuestions = updatedQuestions)
        }
        val newState = currentState.copy(sections = updatedSections)
        // The state is emitted before it is stored, and storing it makes it the starting point for
        // later setQuestionResponse and updateIssueState calls.
        checklistCache.stateSubject.onNext(newState)
        checklistCache.checklistState = newState
    }


    /**
     * Every question whose id equals questionId, in any section, gets the new responseOption. The
     * state is emitted and stored before the repository save, and the save runs even when no
     * question matched.
     */
    override suspend fun setQuestionResponse(
        questionId: Int,
        responseOption: Boolean,
        isOtherType: Boolean,
    ) {
        // update check list _state
        val currentState = checklistCache.checklistState
        // Sections and questions are copied rather than changed in place, so the previous state
        // object keeps its old values.
        val updatedSections = currentState.sections.map { section ->
            val updatedQuestions = section.sectionQuestions.map { question ->
                val updatedQuestion = if (question.questionID == questionId) {
                    question.copy(responseOption = responseOption)
                } else {
                    question
                }
                updatedQuestion
            }
            section.copy(sectionQuestions = updatedQuestions)
        }
        val newState = currentState.copy(sections = updatedSections)
        checklistCache.stateSubject.onNext(newState) // emit the state to ui
        checklistCache.checklistState = newState

        // save user updated _state in repository
        setQuestionResponseUseCase.checklistRepository.saveChecklistQuestion(
            questionId = questionId,
            responseOption = responseOption,
            isOtherTypeQuestionResponse = isOtherType,
        )
    }

    /**
     * The issue's parentQuestionId selects the question to change, and its issueId, not
     * existingIssueId, selects the rows to save, so every row of one issue is handled together.
     */
    override suspend fun updateIssueState(issue: ChecklistStateReportIssue, state: IssueState) {
        val questionId = issue.parentQuestionId
        val issueId = issue.issueId
        // The updater is built once from the issue id and the new state and is applied to each
        // reported row of the parent question.
        val updateIssueState = IssueStateUpdater(issueId, state)
        val currentState = checklistCache.checklistState
        val updatedSections = currentState.sections.map { section ->
            val updatedQuestions = section.sectionQuestions.map { question ->
                val updatedQuestion = if (question.questionID == questionId) {
                    // Every reported row of the matching question is passed through the updater,
                    // and that question's responseOption is also set to false; questions with
                    // other ids are kept unchanged.
                    question.copy(reportedIssues = question.reportedIssues.map {
                        updateIssueState(it)
                    },
                        responseOption = false,
                    )
                } else {
                    question
                }
                updatedQuestion
            }
            section.copy(sectionQuestions = updatedQuestions)
        }
        // The new state replaces the cached one before the rows to save are read from the cache
        // below.
        val newState = currentState.copy(sections = updatedSections)
        checklistCache.stateSubject.onNext(newState)  // emit the state to ui
        // The sequence below reads this stored state, so the saved rows reflect the updater's
        // output for each matching row.
        checklistCache.checklistState = newState


        // Reads the just-stored state back and sends every row of this issue, such as its severity
        // and text rows, converted with the new state. If no row matches, saveIssues is
        // still called with an empty list.
        checklistCache.checklistState.sections
            .asSequence()
            .map { section ->
                section.sectionQuestions
            }.flatten()
            .map { question ->
                question.reportedIssues
            }.flatten()
            .filter { item ->
                item.parentQuestionId == questionId && item.issueId == issueId
            }
            .map { item: ChecklistStateReportIssue ->
                ReportIssueConverter.toIssue(state, item)
            }
            .toList()
            .also { updatedIssueState ->
                // save user updated _state in repository
                setIssueStateUseCase.checklistRepository.saveIssues(
                    parentQuestionId = issue.parentQuestionId,
                    state = updatedIssueState,
                    isOtherTypeQuestionResponse = issue.isParentQuestionOtherType,
                )
            }
    }
}
