package logbookviewmodel

import androidx.lifecycle.LiveData

import logbookui.LogbookUiState

import throttle.Throttler

/** The view model of the logbook list screen. */
interface LogbookViewModel {
    val dismissEvent: LiveData<DismissEvent>
    val throttler: Throttler
    val uiStateLiveData: LiveData<LogbookUiState>
}
