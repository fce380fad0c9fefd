/*
 * Keeps the merge screen's entry selection and turns the cached logbook entries into list items
 * that mark which entries are picked and which may be picked next. Error, loading, snackbar and
 * dialog behaviour is delegated to the injected handlers, and logbook data is read from the
 * repository cache. toggleEntrySelection changes the selection, then rebuilds the items and the
 * selectionEnabled flag from that cache. Loading and merging run as tasks launched on the IO
 * dispatcher in viewModelScope, and postError switches to the main dispatcher to report a failure.
 */
package com.melbevan.weldevex.feature.logbook.merge.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.d0_2
import androidx.lifecycle.viewModelScope
import categorylookup.findCategory
import categorystore.CategoryStore
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.Entry
import coroutinedispatch.DispatcherProvider
import dialogs.DialogEventSource as DialogHandler
import dialogs.DialogEventSourceImpl as DialogHandlerImpl
import handlers.ApiErrorHandler
import handlers.ApiErrorHandlerImpl
import handlers.LoadingHandler
import handlers.LoadingHandlerImpl
import itemlist.arrangeItems
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listadapter.ListState
import mergeitem.MergeEntryItem
import mergemodel.LoadEntriesTask
import mergemodel.LogbookMergeViewModel
import mergemodel.MergeEntriesTask
import mergemodel.MergeErrorTask
import mergerules.MergeRules
import repository.LogbookRepository
import repository.LogbookRepositoryImpl
import snackbar.SnackbarHandler
import snackbar.SnackbarHandlerImpl

class LogbookMergeViewModelImpl(
    val dispatchers: DispatcherProvider,
    logbookSource: ApiErrorHandlerImpl,
    vehicleSource: SnackbarHandlerImpl,
    configSource: LoadingHandlerImpl,
    logbookHolder: LogbookRepositoryImpl,
    private val categoryStore: CategoryStore,
    private val resourceProvider: MergeRules,
    analytics: DialogHandlerImpl
) : ViewModel(),
    LogbookMergeViewModel,
    ApiErrorHandler by logbookSource,
    LoadingHandler by configSource,
    SnackbarHandler by vehicleSource,
    DialogHandler by analytics {

    /**
     * Typed as the interface, but this class and the fragments cast it back to
     * LogbookRepositoryImpl to reach its cache.
     */
    val logbookHolder: LogbookRepository = logbookHolder

    val loadingState = d0_2<Any>()

    val contentState = d0_2<Any>()

    val selectionEnabled = d0_2<Boolean>()

    /**
     * Reset to false by buildEntryItems each time it publishes a list.
     */
    var isSelectionDirty: Boolean = false

    /**
     * Kept in the order entries were picked, because toggling appends to the end. buildEntryItems
     * relies on this order, treating first and last as the earliest and latest picks still held.
     */
    var tempSelectedEntries: ArrayList<Entry> = arrayListOf()
        private set

    /**
     * Hides loading first, then runs MergeErrorTask on the main dispatcher and suspends until it
     * ends, so it can only be called from a coroutine.
     */
    suspend fun postError(state: ErrorState) {
        hideLoading()
        withContext(dispatchers.main(), MergeErrorTask(this, state, null))
    }

    override fun reloadEntries() {
        loadEntries(false)
    }

    override fun clearTempSelection() {
        // Assigns a new list instead of clearing the old one, so any reference taken earlier keeps
        // its old contents.
        tempSelectedEntries = arrayListOf()
    }

    fun loadEntries(refresh: Boolean) {
        // Loading is shown before the launch so it stays visible while LoadEntriesTask runs on the
        // IO dispatcher.
        showLoading()
        viewModelScope.launch(dispatchers.io(), block = LoadEntriesTask(this, refresh, null))
    }

    fun updateSelectionEnabled() {
        // Merging needs at least two picks: 0 or 1 gives false, and 2 or more gives true.
        selectionEnabled.i(tempSelectedEntries.size >= 2)
    }

    fun buildEntryItems(
        entries: List<Entry>,
        refresh: Boolean
    ) {
        // When the cached config or its categories are missing, an empty category list is used.
        val categories = (logbookHolder as LogbookRepositoryImpl).cache.logbook?.logbookConfig?.categories ?: emptyList()
        // Only editable entries are listed, and the neighbour indexes below refer to this filtered
        // list.
        val validEntries = entries.filter { it.isEditable }

        val tempSelected = tempSelectedEntries
        // With nothing picked, every valid entry may be picked. Otherwise only the picked entries
        // and their direct neighbours in validEntries may be: picking index 3 of entries 0 to 5
        // offers 2, 3 and 4.
        val selectedEntries = if (tempSelected.isEmpty()) {
            validEntries
        } else {
            mutableSetOf<Entry>().apply {
                addAll(tempSelected)
                /*
                        This loop finds the adjacent entries (below and above) to any selected entries
                     */
                tempSelected.forEach { selectedEntry ->
                    val index = validEntries.indexOf(selectedEntry)
                    // A picked entry that is no longer among the editable entries has index -1 and
                    // adds no neighbours, though it stays in the set.
                    if (index >= 0) {
                        validEntries.getOrNull(index - 1)?.let { adjacentEntry -> add(adjacentEntry) }
                        validEntries.getOrNull(index + 1)?.let { adjacentEntry -> add(adjacentEntry) }
                    }
                }
            }.toList()
        }

        validEntries
            .map { entry ->
                val isSelected = tempSelectedEntries.contains(entry)

                val isAdjacentOrSelected = selectedEntries.contains(entry)

                // True only for a picked entry that is neither the first nor the last pick. With
                // picks A, B, C in that order, only B is inside, and the item receives the
                // negation, so A, C and unpicked entries get true.
                val isInsideSelection = tempSelectedEntries.isEmpty().not() &&
                        (tempSelectedEntries.first() != entry &&
                                tempSelectedEntries.last() != entry &&
                                tempSelectedEntries.contains(entry))

                MergeEntryItem(
                    entry,
                    isSelected,
                    isAdjacentOrSelected,
                    !isInsideSelection,
                    findCategory(entry.classification, categories)?.categoryLabel
                )
            }
            .toMutableList()
            .also {
                // arrangeItems works on the mutable list before it is wrapped in a ListState and
                // published.
                arrangeItems(it)
                isSelectionDirty = false
                contentState.i(ListState(it, refresh, false))
            }
    }

    override fun mergeEntries() {
        // Unlike loadEntries, no loading is shown before MergeEntriesTask is launched on the IO
        // dispatcher.
        viewModelScope.launch(dispatchers.io(), block = MergeEntriesTask(this, null))
    }

    override fun toggleEntrySelection(entry: Entry) {
        // remove returns false when the entry was not picked, so one call toggles: a picked entry
        // is dropped, and an unpicked one is appended at the end.
        if (!tempSelectedEntries.remove(entry)) {
            tempSelectedEntries.add(entry)
        }
        // With no cached logbook the selection still changes, but no list is rebuilt and
        // selectionEnabled is not updated.
        val logbookData = (logbookHolder as LogbookRepositoryImpl).cache.logbook?.logbookData ?: return
        val nextPage = logbookData.nextTripId
        buildEntryItems(logbookData.entries, nextPage != null && nextPage != -1L)
        updateSelectionEnabled()
    }
}
