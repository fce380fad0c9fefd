/*
 * Shows the details of one logbook entry: onCreate reads the navigation args, passes them to the
 * view model and fills its LiveData with the title, input rows, total distance, total duration and
 * the save and remove flags. onViewCreated then resolves the NavController. setupTransitions
 * chooses the enter and return transitions, binds the view model and callbacks, and observes
 * view-model events. The order matters: args must be set in onCreate before setupTransitions reads
 * args.transitionName, and navController must be set before any back press, toolbar click or
 * session end calls popBackStack.
 */
package com.melbevan.weldevex.feature.logbook.details.view

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation

import `as`.m_2
import `as`.n_2

import com.melbevan.weldevex.R
import com.melbevan.weldevex.feature.logbook.details.viewmodel.LogbookDetailsViewModelImpl
import com.melbevan.weldevex.lib.model.navigation.LogbookDetailsArgs

import logbookdetailsbinding.FragmentLogbookDetailsBinding as ViewLogbookDetailsBinding

import detailsargs.LogbookDetailsFragmentArgs

import inputvalues.findInputValue

import lifecycleutils.observe

import logbookdetails.DetailsLoaded
import logbookdetails.LogbookDetailsViewModel

import logbookdetailsui.LogbookDetailsHeaderState
import logbookdetailsui.TripClickCallback
import logbookdetailsui.TripEditCallback

import logbookdetailsview.BindingFragment

import logbookinput.InputItem

import navargs.NavArgsProvider

import toolbarnav.NavigationClickListener as ToolbarNavigationClickListener

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class LogbookDetailsFragment : BindingFragment() {

    /**
     * Scoped to this fragment and cast to LogbookDetailsViewModelImpl wherever members outside the
     * LogbookDetailsViewModel interface are needed.
     */
    val viewModel: LogbookDetailsViewModel by viewModels<LogbookDetailsViewModelImpl>()

    /**
     * Built on first access in setupTransitions and then handed to the binding.
     */
    private val headerStateDelegate: Lazy<LogbookDetailsHeaderState> = lazy {
        LogbookDetailsHeaderState()
    }

    private val tripClickDelegate: Lazy<TripClickCallback> = lazy {
        TripClickCallback(this)
    }

    private val tripEditDelegate: Lazy<TripEditCallback> = lazy {
        TripEditCallback(this)
    }

    /**
     * Assigned in onViewCreated, so the back callback, toolbar listener and session observer
     * depend on the view having been created first.
     */
    lateinit var navController: NavController

    lateinit var args: LogbookDetailsArgs

    @Inject
    lateinit var navArgsProvider: NavArgsProvider

    override fun onCreate(savedInstance: Bundle?) {
        super.onCreate(savedInstance)
        // Fails early when the provider has not been injected yet
        navArgsProvider
        // Every value computed below reads these args back through impl.args, so they are assigned
        // to the view model before anything else.
        args = LogbookDetailsFragmentArgs.fromBundle(requireArguments()).args

        val impl = viewModel as LogbookDetailsViewModelImpl
        impl.args = args

        // Input rows of the category, prefilled with the values stored in the entry
        val inputs: List<InputItem> = args.category?.userInputs?.map { input ->
            val entry = args.entry
            val value = findInputValue(input.inputId, entry.tripsUserInput)
            // Every row can be edited only if the whole entry is editable; an entry without a
            // category yields an empty list.
            InputItem(entry.isEditable, input.inputId, input.inputLabel, input.mandatory, input.type, value)
        } ?: emptyList()

        val title = impl.args.category?.categoryLabel ?: impl.stringProvider.getString(R.string.trip)
        val trips = impl.args.entry.trips
        // Posted through LiveData and kept as its latest value, so the errorEvents observer added
        // later in setupTransitions still receives it and starts the postponed transition.
        impl.errorEvents.postValue(DetailsLoaded(title, inputs, trips))

        val distanceUnit = impl.args.entry.distanceUnit.apiValue
        var distance = 0L
        for (trip in impl.args.entry.trips) {
            // Example: trips 100→130 and 200→250 add 30 + 50, giving "80 " followed by the unit's
            // apiValue.
            distance += trip.endMileage - trip.startMileage
        }
        impl.totalDistance.value = "$distance $distanceUnit"

        var duration = 0L
        for (trip in impl.args.entry.trips) {
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            val start = format.parse(trip.startTime)
            val end = format.parse(trip.endTime)
            // Times are parsed as UTC with a literal Z; a trip whose end time does not parse adds
            // nothing to the total.
            duration += if (end != null) end.time - (start?.time ?: 0L) else 0L
        }
        val unit = TimeUnit.MILLISECONDS
        val hours = unit.toHours(duration)
        // Example: 5,400,000 ms is 1 hour and 90 total minutes, so the text is "1 h 30 min" (90 −
        // 60).
        impl.totalDuration.value = "$hours h ${unit.toMinutes(duration) - TimeUnit.HOURS.toMinutes(hours)} min"

        impl.userInputs.clear()
        impl.userInputs.addAll(inputs)
        // With tripStart false, saving starts enabled only for a new entry whose required inputs
        // are all filled.
        impl.updateSaveEnabled(false)

        val currentArgs = impl.args
        // Saving needs both an editable entry and a known category; without a category saveEntry
        // would clear the classification.
        impl.canSave.value = currentArgs.entry.isEditable && currentArgs.category != null
        // Example: an editable, already saved entry with two trips shows the remove option; with
        // one trip it does not.
        impl.showRemoveOption.value = impl.args.entry.trips.size >= 2 &&
            !impl.args.isNew &&
            impl.args.entry.isEditable
    }

    override fun onViewCreated(view: View, savedInstance: Bundle?) {
        super.onViewCreated(view, savedInstance)
        navController = Navigation.findNavController(requireView())
    }

    override fun setupTransitions() {
        // The screen waits for startPostponedEnterTransition in the errorEvents observer below,
        // which runs once an event is delivered.
        postponeEnterTransition()

        view?.transitionName = args.transitionName
        if (args.transitionName.isBlank()) {
            // No shared element to animate from
            returnTransition = n_2()
            enterTransition = n_2()
        } else {
            // Transition for shared content from the previous screen
            sharedElementEnterTransition = m_2(requireContext(), true)
            sharedElementReturnTransition = m_2(requireContext(), false)
        }

        // Bound to the view's lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navController.popBackStack()
                }
            }
        )

        // The binding has to be cast before the layout's view model, header state and edit
        // callback can be set.
        val detailsBinding = binding as ViewLogbookDetailsBinding
        detailsBinding.viewModel = viewModel
        detailsBinding.headerState = headerStateDelegate.value
        detailsBinding.tripEditCallback = tripEditDelegate.value

        val toolbar = detailsBinding.toolbar
        toolbar.setNavigationOnClickListener(
            ToolbarNavigationClickListener(toolbar, requireActivity()) {
                navController.popBackStack()
            }
        )

        val impl = viewModel as LogbookDetailsViewModelImpl
        // Any event type on this stream starts the postponed transition, not only DetailsLoaded.
        observe(viewLifecycleOwner, impl.errorEvents) {
            startPostponedEnterTransition()
        }
        observe(viewLifecycleOwner, impl.authError()) {
            impl.hideLoading()
        }
        observe(viewLifecycleOwner, impl.sessionEnded()) {
            navController.popBackStack()
        }
    }
}
