package com.melbevan.weldevex.feature.logbook.filter.viewmodel

import analytics.AnalyticsTracker
import app.di.AppComponent
import com.melbevan.weldevex.feature.logbook.merge.data.api.LogbookMergeApi
import com.melbevan.weldevex.feature.logbook.viewmodel.LogbookViewModelImplTest
import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit
import com.melbevan.weldevex.lib.model.logbook.Category
import com.melbevan.weldevex.lib.model.logbook.Entry
import com.melbevan.weldevex.lib.model.logbook.Logbook
import com.melbevan.weldevex.lib.model.logbook.LogbookConfig
import com.melbevan.weldevex.lib.model.logbook.LogbookData
import com.melbevan.weldevex.lib.model.logbook.Point
import com.melbevan.weldevex.lib.model.logbook.Trip
import com.melbevan.weldevex.main.view.MainActivityTest
import cv.DateRange
import logbookfilter.EntryListItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import pg.CategoryItem
import pg.FilterState
import repository.LogbookRepositoryImpl
import resources.ResourceProvider
import th.FilterDependencies
import th.LogbookState
import java.lang.reflect.Proxy
import java.security.Security
import java.time.OffsetDateTime

/**
 * A category picked on the filter screen, with the stored date range, decides which entries the
 * logbook list shows: both screens use the app component's filter store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class LogbookFilterViewModelImplTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
    }

    private fun millis(time: String) = OffsetDateTime.parse(time).toInstant().toEpochMilli()

    private fun entry(id: Long, classification: String, start: String) = Entry(id, classification, true, null, null,
        listOf(Trip("$id", "VIN1", "d1", "DONE", null, null, null, null, null, Point(null, "A", 1.0, start), Point(null, "B", 2.0, start), null, null, 3, true)),
        emptyList(), DistanceUnit.KM)

    @Test
    fun entriesOfThePickedCategoryWithinTheDateRangeReachTheList() {
        val context = RuntimeEnvironment.getApplication()
        MainActivityTest.prepareStart(context)
        val component = (context as MainActivityTest.ComponentApplication).generatedComponent() as AppComponent
        val business = Category("B", "Business", emptyList())
        val personal = Category("P", "Private", emptyList())
        val logbook = Logbook(LogbookConfig(listOf(business, personal)), emptyList(), LogbookData(null, DistanceUnit.KM, listOf(
            entry(1, "B", "2024-03-01T08:00:00Z"), entry(2, "B", "2024-05-01T08:00:00Z"), entry(3, "P", "2024-03-02T08:00:00Z")
        )))
        val store = component.logbookFilterStore
        store.filterState = FilterState(
            listOf(CategoryItem(business, false), CategoryItem(personal, false)),
            DateRange(millis("2024-03-01T00:00:00Z"), millis("2024-03-31T23:59:59Z"))
        )
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        // Joined as the app's view-model switch 86 joins it.
        val filterViewModel = LogbookFilterViewModelImpl(FilterDependencies(store, LogbookState().apply { logbookData = logbook }), ResourceProvider(context), tracker)
        filterViewModel.selectFilter(0)
        filterViewModel.applyChanges()

        val repository = LogbookRepositoryImpl(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogbookMergeApi::class.java)) { _, _, _ -> null } as LogbookMergeApi)
        repository.cache.logbook = logbook
        val listViewModel = LogbookViewModelImplTest.listViewModel(context, repository, store)
        listViewModel.filterTriggered()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(1L), listViewModel.entriesState.value!!.items.map { (it as EntryListItem).entry.entryId })
    }
}
