package com.melbevan.weldevex.feature.logbook.filter.view

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import adapters.ChipListAdapter
import app.di.AppComponent
import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.logbook.filter.viewmodel.LogbookFilterViewModelImpl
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
import logbookfilterbinding.FragmentLogbookFilterBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pg.CategoryItem
import pg.FilterState
import repository.LogbookRepositoryImpl
import resources.ResourceProvider
import th.FilterDependencies
import th.LogbookState
import java.lang.reflect.Proxy
import java.security.Security
import java.time.Duration
import java.time.OffsetDateTime

/**
 * The logbook's filter screen, opened from the list by the nav graph's route: a category and a sort
 * chip tapped and applied, with the stored date range, decide which entries the list shows and in
 * which order; both screens use the app component's filter store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.ComponentApplication::class)
class LogbookFilterFragmentTest {

    @After
    fun removeDeviceKeyStore() {
        Security.removeProvider("AndroidKeyStore")
    }

    private fun millis(time: String) = OffsetDateTime.parse(time).toInstant().toEpochMilli()

    private fun entry(id: Long, classification: String, start: String) = Entry(id, classification, true, null, null,
        listOf(Trip("$id", "VIN1", "d1", "DONE", null, null, null, null, null, Point(null, "A", 1.0, start), Point(null, "B", 2.0, start), null, null, 3, true)),
        emptyList(), DistanceUnit.KM)

    @Suppress("UNCHECKED_CAST")
    @Test
    fun entriesOfThePickedCategoryWithinTheDateRangeReachTheListInThePickedOrder() {
        val context = RuntimeEnvironment.getApplication()
        MainActivityTest.prepareStart(context)
        val component = (context as MainActivityTest.ComponentApplication).generatedComponent() as AppComponent
        val business = Category("B", "Business", emptyList())
        val personal = Category("P", "Private", emptyList())
        val logbook = Logbook(LogbookConfig(listOf(business, personal)), emptyList(), LogbookData(null, DistanceUnit.KM, listOf(
            entry(1, "B", "2024-03-01T08:00:00Z"), entry(2, "B", "2024-05-01T08:00:00Z"),
            entry(3, "P", "2024-03-02T08:00:00Z"), entry(4, "B", "2024-03-15T08:00:00Z")
        )))
        val store = component.logbookFilterStore
        store.filterState = FilterState(
            listOf(CategoryItem(business, false), CategoryItem(personal, false)),
            DateRange(millis("2024-03-01T00:00:00Z"), millis("2024-03-31T23:59:59Z"))
        )
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsTracker::class.java)) { _, _, _ -> null } as AnalyticsTracker
        // Joined as the app's view-model switch 86 joins it.
        val filterViewModel = LogbookFilterViewModelImpl(FilterDependencies(store, LogbookState().apply { logbookData = logbook }), ResourceProvider(context), tracker)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.FCSDriverTheme)
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                ViewModelProvider(f.viewModelStore, object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = filterViewModel as T
                })[LogbookFilterViewModelImpl::class.java]
            }
        }, false)
        // The app's nav graph, whose fragment screens are only recorded: the list opens the filter.
        val navController = NavHostController(context).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator("fragment", object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination("fragment")
            })
            setGraph(R.navigation.main_nav_graph)
            navigate(R.id.logbook_nav_graph)
            navigate(R.id.direction_logbook_to_filter)
        }
        Navigation.setViewNavController(activity.window.decorView, navController)
        val fragment = LogbookFilterFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val binding = fragment.viewBindings as FragmentLogbookFilterBinding
        // Each new screen state reattaches the lists' adapters: their chips are laid out again on the next frame.
        fun tapChip(list: RecyclerView, index: Int) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (list.findViewHolderForAdapterPosition(index) as ChipListAdapter.BindingHolder).binding.chip.performClick()
        }

        tapChip(binding.filterList, 0)
        tapChip(binding.sortList, 1)
        binding.toolbar.menu.performIdentifierAction(R.id.item_apply_changes, 0)

        assertEquals(R.id.logbook_fragment, navController.currentDestination?.id)
        assertEquals(true, navController.currentBackStackEntry!!.savedStateHandle.get<Boolean>("key_filter_result"))
        // The list, back on top, applies the stored filter on that result.
        val repository = LogbookRepositoryImpl(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LogbookMergeApi::class.java)) { _, _, _ -> null } as LogbookMergeApi)
        repository.cache.logbook = logbook
        val listViewModel = LogbookViewModelImplTest.listViewModel(context, repository, store)
        listViewModel.filterTriggered()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(1L, 4L), listViewModel.entriesState.value!!.items.map { (it as EntryListItem).entry.entryId })
    }
}
