/*
 * Builds and edits the state of the logbook filter screen. On creation it loads the filter state
 * from the dependencies' filter store. If the store has none, it builds a default state from the
 * logbook config's categories, with all of them unselected, an extra "U" uncategorised category
 * and an open date range, and saves it to the store. Category selections, the date range and the
 * sort choice are held in this class and are edited here. Each edit calls refreshApplyState, which
 * republishes the apply label, the enabled flag and the chip lists. Edits reach the store only
 * through applyChanges.
 */
package com.melbevan.weldevex.feature.logbook.filter.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melbevan.weldevex.R
import com.melbevan.weldevex.lib.model.logbook.Category

import cv.DateRange

import pg.CategoryItem
import pg.FilterState
import pg.SortChoice

import adapters.ChipItem

import sh.SelectableCategory

import th.FilterDependencies

import tm.EventTracker

import ud.StringProvider

import wh.ApplyState
import wh.FilterScreenState
import wh.LogbookFilterViewModel

class LogbookFilterViewModelImpl(
    private val stateHolder: FilterDependencies,
    private val stringProvider: StringProvider,
    private val eventTracker: EventTracker,
) : ViewModel(), LogbookFilterViewModel {

    val filterStateLive = MutableLiveData<FilterScreenState>()
    private val applyEnabledLive = MutableLiveData<Boolean>()
    private val applyLabelLive = MutableLiveData<String>()
    private val dateRangeLive = MutableLiveData<DateRange?>()
    val categoriesLive = MutableLiveData<List<SelectableCategory>?>()
    /**
     * This runs before init, so when the store is empty it falls back to LATEST_FIRST and is not
     * read again from the default state that init builds.
     */
    private var sortChoice = stateHolder.filterStore.filterState?.sortChoice ?: SortChoice.LATEST_FIRST

    init {
        stateHolder.run {
            var mutFilterState = filterStore.filterState
            // A default is built only when the store has nothing. Stored selections are shown
            // exactly as they were saved.
            if (mutFilterState == null) {
                val logbookConfig = logbookState.logbookData?.logbookConfig
                val categories = logbookConfig?.categories?.toMutableList()
                var categoriesCopy = mutableListOf<CategoryItem>()
                // If the config or its category list is null, categoriesCopy stays empty and no
                // "U" item is added, so the screen shows no category chips.
                categories?.let {
                    categoriesCopy = categories.map { category ->
                        CategoryItem(
                            category = category,
                            selected = false
                        )
                    }.toMutableList().apply {
                        // The uncategorised item goes last, so its index equals the number of
                        // configured categories. For example, with 3 categories it is at index 3.
                        val category = Category(
                            id = "U",
                            categoryLabel =
                            stringProvider.getString(R.string.uncategorised),
                            userInputs = emptyList()
                        )
                        add(
                            CategoryItem(
                                category = category,
                                selected = false
                            )
                        )
                    }
                }
                mutFilterState = FilterState(
                    categories = categoriesCopy,
                    dateRange = DateRange(null, null)
                )
                // The default is saved at once, so the store already holds state even if the user
                // never applies.
                filterStore.filterState = mutFilterState
            }
            dateRangeLive.value = mutFilterState?.dateRange
            val selectableCategories = mutFilterState?.categories?.map {
                SelectableCategory(it.category, it.selected)
            }
            categoriesLive.value = selectableCategories
            // This runs after both values are set, so the count reflects the loaded selections.
            refreshApplyState()
        }
    }

    fun refreshApplyState() {
        // A complete date range counts as one filter, each selected category as another.
        val dateRange = dateRangeLive.value
        // For example, a range with both ends set plus 2 selected categories gives a count of 3. A
        // range with only a start set adds nothing.
        var count = if (dateRange?.start != null && dateRange.end != null) 1 else 0
        categoriesLive.value?.filter { it.selected }?.forEach { _ -> count++ }
        val enabled = count >= 1
        applyLabelLive.value = stringProvider.getString(R.string.apply_filters_d, count)
        applyEnabledLive.value = enabled
        // The category chips keep the order of categoriesLive and the sort chips follow
        // SortChoice.values(), so chip indexes match what selectFilter and selectSortingOption
        // expect.
        filterStateLive.value = FilterScreenState(
            if (enabled) ApplyState.ENABLED else ApplyState.DISABLED,
            categoriesLive.value.orEmpty().map { ChipItem(it.category.categoryLabel, it.selected) },
            SortChoice.values().map { ChipItem(stringProvider.getString(it.label), it == sortChoice) }
        )
    }

    /** Flips the selection of the category at [index], then refreshes the apply state. */
    fun selectFilter(index: Int) {
        // An index outside the list changes nothing, and a null list stays null.
        categoriesLive.value = categoriesLive.value?.mapIndexed { i, category ->
            if (i == index) category.copy(selected = !category.selected) else category
        }
        refreshApplyState()
    }

    /** Picks the sort choice at [index] for the list, then refreshes the screen's chips. */
    fun selectSortingOption(index: Int) {
        // An index outside SortChoice.values() throws ArrayIndexOutOfBoundsException.
        sortChoice = SortChoice.values()[index]
        refreshApplyState()
    }

    /** Stores the shown categories, date range and sort choice as the filter state that later screens read. */
    fun applyChanges() {
        // A null category list becomes empty and a null range becomes an open DateRange(null,
        // null).
        stateHolder.filterStore.filterState = FilterState(
            categories = categoriesLive.value?.map { CategoryItem(it.category, it.selected) } ?: emptyList(),
            dateRange = dateRangeLive.value ?: DateRange(null, null),
            sortChoice = sortChoice
        )
    }

}
