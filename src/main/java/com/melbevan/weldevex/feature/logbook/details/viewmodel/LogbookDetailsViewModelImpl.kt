/*
 * Holds the details screen's state as LiveData and saves or deletes the entry through
 * LogbookRepository on the IO dispatcher. Auth errors, loading, session and error-view handling
 * are delegated to the injected implementations. The fragment fills args, userInputs and the
 * initial LiveData values in onCreate. Save and delete results come back as events on errorEvents:
 * LoadingFinished on success, or DeleteFailed, SaveFailed or CategoryChangeRequested otherwise.
 * onRetry uses the last exception shown to decide which operation to repeat.
 */
package com.melbevan.weldevex.feature.logbook.details.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melbevan.weldevex.lib.model.driversettings.DistanceUnit
import com.melbevan.weldevex.lib.model.errorstate.ErrorState
import com.melbevan.weldevex.lib.model.logbook.Entry
import com.melbevan.weldevex.lib.model.logbook.TripUserInput
import com.melbevan.weldevex.lib.model.navigation.LogbookDetailsArgs

import coroutines.DispatcherProvider

import delegates.AuthErrorDelegate
import delegates.AuthErrorDelegateImpl
import delegates.LoadingDelegate
import delegates.LoadingDelegateImpl

import errorview.ErrorModels
import errorview.ErrorViewDelegate
import errorview.ErrorViewDelegateImpl

import inputvalues.findInputValue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logbookdata.LogbookRepository

import logbookdetails.CategoryChangeRequested
import logbookdetails.DeleteFailed
import logbookdetails.LoadingFinished
import logbookdetails.LogbookDetailsViewModel
import logbookdetails.SaveFailed

import logbookinput.DeleteEntryException
import logbookinput.InputItem
import logbookinput.SaveEntryException

import navigationhelper.NavigationHelper
import navigationhelper.NavigationHelperImpl

import resources.StringProvider

import session.SessionDelegate
import session.SessionDelegateImpl

class LogbookDetailsViewModelImpl(
    private val dispatchers: DispatcherProvider,
    val stringProvider: StringProvider,
    repository: AuthErrorDelegateImpl,
    sessionManager: SessionDelegateImpl,
    connectionManager: LoadingDelegateImpl,
    navigationHelper: NavigationHelperImpl,
    tripRepository: ErrorViewDelegateImpl,
    private val analyticsTracker: LogbookRepository
) : ViewModel(),
    LogbookDetailsViewModel,
    AuthErrorDelegate by repository,
    LoadingDelegate by connectionManager,
    SessionDelegate by sessionManager,
    ErrorViewDelegate by tripRepository {

    private val navigationHelper: NavigationHelper = navigationHelper

    /**
     * Carries one-off screen events of several types, so its values are typed as Any.
     */
    val errorEvents: MutableLiveData<Any> = MutableLiveData()
    val totalDistance: MutableLiveData<String> = MutableLiveData("")
    val totalDuration: MutableLiveData<String> = MutableLiveData("")
    /**
     * Starts true and is overwritten by the fragment from the entry's editability and category.
     */
    val canSave: MutableLiveData<Boolean> = MutableLiveData(true)
    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val showRemoveOption: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Input rows filled by the fragment; their values become the tripsUserInput list on save and
     * are compared by hasChanges.
     */
    val userInputs: ArrayList<InputItem> = ArrayList()

    /**
     * Initial args hold an empty Entry measured in miles; the fragment replaces them in onCreate
     * before anything reads them.
     */
    var args: LogbookDetailsArgs = LogbookDetailsArgs(
        Entry(
            null,
            null,
            false,
            null,
            null,
            emptyList(),
            emptyList(),
            DistanceUnit.MILES
        ),
        null,
        false,
        ""
    )

    override fun onRetry() {
        hideError()

        // A DeleteEntryException from the last error repeats the delete; any other exception
        // repeats the save, which then runs the category-change check again.
        if (lastException() is DeleteEntryException) {
            deleteEntry()
        } else {
            saveEntry(fromError = false)
        }
    }

    fun handleError(errorState: ErrorState?, exception: Exception?) {
        // Always posted first, so the screen stops loading whatever the error turns out to be.
        errorEvents.postValue(LoadingFinished)

        if (errorState is ErrorState.AuthorizationError) {
            onAuthorizationError(errorState.errorCode)
        } else if (errorState is ErrorState.ConnectivityError) {
            showError(ErrorModels.connectivityError, exception)
        } else if (exception is DeleteEntryException) {
            // Setting value must happen on the main thread, but this method is called from the IO
            // coroutine, hence the launch on Main.
            viewModelScope.launch(Dispatchers.Main) { errorEvents.value = DeleteFailed }
        } else if (exception is SaveEntryException) {
            // Exceptions of any other type, with no error state, produce only the LoadingFinished
            // event above.
            viewModelScope.launch(Dispatchers.Main) { errorEvents.value = SaveFailed }
        }
    }

    fun hasChanges(): Boolean {
        // Example: a row showing "abc" while the stored input for its id is "ab" makes this true;
        // if every row matches its stored value, the result is false.
        return userInputs.any { item ->
            findInputValue(item.id, args.entry.tripsUserInput) != item.value
        }
    }

    fun deleteEntry() {
        showLoading()

        // showLoading runs on the caller's thread before the work moves to IO; the outcome is
        // posted back as LoadingFinished or passed to handleError.
        viewModelScope.launch(dispatchers.io()) {
            try {
                analyticsTracker.deleteEntry(args.entry)
                errorEvents.postValue(LoadingFinished)
            } catch (e: Exception) {
                handleError(null, e)
            }
        }
    }

    // Packs user input and category into the entry to submit to API
    fun saveEntry(fromError: Boolean) {
        // Report a changed category instead of saving
        if (!fromError) {
            val currentArgs = args
            val category = currentArgs.category
            val categoryId = currentArgs.entry.classification
            // Only a differing non-null classification triggers the request; a new entry with no
            // classification goes straight on to save.
            if (category != null && categoryId != null && categoryId != category.id) {
                args.category?.let {
                    errorEvents.postValue(CategoryChangeRequested(it))
                }
                // Returns before showLoading, so no loading state is started when a category
                // change is requested.
                return
            }
        }

        showLoading()

        val currentArgs = args
        // The entry is copied with the current category id and the edited input values; the
        // original args.entry is left as it was, so hasChanges still compares against the stored
        // values.
        val entry = currentArgs.entry.copy(
            classification = currentArgs.category?.id,
            tripsUserInput = userInputs.map { TripUserInput(it.id, it.value) }
        )
        // An entry with no id yet has never been saved, and the repository is told so.
        val savingForFirstTime = entry.entryId == null

        viewModelScope.launch(dispatchers.io()) {
            try {
                analyticsTracker.saveEntry(entry, savingForFirstTime)
                errorEvents.postValue(LoadingFinished)
            } catch (e: Exception) {
                handleError(null, e)
            }
        }
    }

    /**
     * Example: if a required row is blank, the result is false whatever tripStart is; with every
     * required row filled, it is true only when tripStart is true or the entry is new.
     */
    fun updateSaveEnabled(tripStart: Boolean) {
        // Cannot save if input is left blank
        saveEnabled.value = userInputs.none { item ->
            item.required && item.value.isEmpty()
        } && (tripStart || args.isNew)
    }
}
