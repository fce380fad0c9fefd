/*
 * Holds a checklist's questions for the standalone issue category screen and regroups them by
 * category. State, session, error and connectivity behaviour come from injected delegate
 * implementations. The fragment either calls groupQuestions with a checklist from its arguments or
 * calls reloadChecklist, which clears state and loads on the IO dispatcher. groupQuestions writes
 * the grouped map, the template id and both LiveData fields. The titles are that map's keys, so
 * they keep the same order as sections.
 */
package com.melbevan.weldevex.feature.standalone.issue.category.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arguments.NavArgs
import categoryviewmodel.CategoryState
import com.melbevan.weldevex.lib.model.checklist.Checklist
import com.melbevan.weldevex.lib.model.checklist.ChecklistSectionQuestion
import com.melbevan.weldevex.lib.model.navigation.ReportIssueOrigin
import connectivity.Connectivity
import connectivity.ConnectivityImpl
import dispatchers.CoroutineDispatchers
import events.LiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import mapper.ChecklistMapper
import session.SessionState
import session.SessionStateImpl
import settings.Preferences
import state.ErrorHandler
import state.ErrorHandlerImpl
import state.StateHandler
import state.StateHandlerImpl

class StandaloneCategoryViewModelImpl @Inject constructor(
    private val navArgs: NavArgs,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val checklistMapper: ChecklistMapper,
    delegate: StateHandlerImpl,
    sessionDelegate: SessionStateImpl,
    private val preferences: Preferences,
    errorDelegate: ErrorHandlerImpl,
    connectivityDelegate: ConnectivityImpl
) : CategoryState,
    StateHandler by delegate,
    SessionState by sessionDelegate,
    ErrorHandler by errorDelegate,
    Connectivity by connectivityDelegate,
    ViewModel() {

    /**
     * Copied from the checklist's templateID in groupQuestions; stays 0 until a checklist has been
     * grouped.
     */
    private var checklistId: Int = 0
    /**
     * Set by the fragment in onCreate before a checklist is loaded or grouped.
     */
    var origin: ReportIssueOrigin? = null

    /**
     * Null until the first grouping. The linked map keeps categories in the order they were added.
     */
    private var questionsBySection: LinkedHashMap<String, MutableList<ChecklistSectionQuestion>>? = null

    val sectionsLiveData = LiveEvent<List<ChecklistSectionQuestion>>()
    val categoryTitles = MutableLiveData<List<String>>()
    val sections = MutableLiveData<Map<String, List<ChecklistSectionQuestion>>>()

    /**
     * config comes from one of the delegated interfaces. When it is null nothing happens;
     * otherwise loading starts and the checklist is fetched again.
     */
    override fun proceedIfReady() {
        config?.let {
            startLoading()
            reloadChecklist()
        }
    }

    fun reloadChecklist() {
        // State is cleared on the calling thread before loading is handed to the IO dispatcher.
        clearState()
        viewModelScope.launch(coroutineDispatchers.io) {
            loadChecklist()
        }
    }

    private suspend fun loadChecklist() {
    }

    fun groupQuestions(checklist: Checklist) {
        // All questions from all sections are sorted by category, then position, and
        // grouped by category. For example, (B,1), (A,2), (A,1) becomes {A: [(A,1), (A,2)], B:
        // [(B,1)]}.
        questionsBySection = checklist.sections
            .mapNotNull { it.sectionQuestions.map { question -> question } }
            .flatten()
            .sortedWith(
                compareBy(
                    ChecklistSectionQuestion::questionCategory, ChecklistSectionQuestion::position
                )
            ).groupByTo(linkedMapOf()) { it.questionCategory }

        checklistId = checklist.templateID
        // For example, {A: …, B: …} gives the titles [A, B].
        categoryTitles.value = questionsBySection?.keys?.toList()
        sections.value = questionsBySection
    }
}
