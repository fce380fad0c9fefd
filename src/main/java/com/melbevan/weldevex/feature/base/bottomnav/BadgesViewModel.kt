/*
 * Holds a badge state as LiveData: fetchAlertSummary launches a coroutine in the view model scope
 * that hands this view model to FetchBadgeCountLambda, and updateProductivityBadge writes the
 * badge that observers of badge receive.
 */
package com.melbevan.weldevex.feature.base.bottomnav

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.badge.Badge as BadgeState
import app.badge.FetchBadgeCountLambda
import kotlinx.coroutines.launch
import app.logout.ResultFetcher

class BadgesViewModel(
    val getAlertSummaryUseCase: ResultFetcher
) : ViewModel() {

    internal val _badge = MutableLiveData<BadgeState>()
    val badge: LiveData<BadgeState> get() = _badge

    fun fetchAlertSummary() {
        viewModelScope.launch {
            FetchBadgeCountLambda(this@BadgesViewModel).invoke()
        }
    }

    fun updateProductivityBadge(badge: BadgeState) {
        // Setting value, rather than posting it, must happen on the main thread, or LiveData
        // throws.
        _badge.value = badge
    }
}
