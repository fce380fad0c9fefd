/*
 * Shows a pager of enlarged issue images. State starts as an empty list at page 0. Once navigation
 * arguments are available, initState fetches image details from the repository in viewModelScope
 * and replaces the list and selected page together. UI events come in through reduce, and a back
 * request pops the navigator when compose navigation is on and also posts an event for observers.
 */
package com.melbevan.weldevex.feature.fleet.manager.issue.details.images.viewmodel

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.config4.ConfigProvider
import app.issue.images.IssueImagesRepository
import app.livedata.SingleEventLiveData
import app.navigation5.AppNavigator
import app.navigation5.NavArgsDecoder
import app.util.AppUtils
import app.util.NavigationHelper
import com.melbevan.weldevex.feature.base.viewmodels.BaseViewModel
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.model.EnlargedImagesUiEvent
import com.melbevan.weldevex.feature.fleet.manager.issue.details.images.model.EnlargedImagesUiState
import com.melbevan.weldevex.lib.model.navigation.EnlargedIssueImagesArgs
import kotlin.text.Charsets
import kotlinx.coroutines.launch

class EnlargedImagesViewModel(
    private val getImageDetailsUseCase: IssueImagesRepository,
    private val configProvider: ConfigProvider,
    private val appNavigator: AppNavigator,
    private val navArgsDecoder: NavArgsDecoder,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<EnlargedImagesUiState, EnlargedImagesUiEvent>(
    initialVal = EnlargedImagesUiState(
        images = emptyList(),
        selectedPage = 0
    )
) {

    /**
     * Kept private and exposed below as read-only LiveData, so only this class can emit events.
     */
    private val _event = SingleEventLiveData<EnlargedImagesUiEvent>()
    val event: LiveData<EnlargedImagesUiEvent>
        get() = _event

    init {
        if (configProvider.isComposeNavigationEnabled) {
            // If the saved argument is missing or deserializes to null, initState never runs and
            // the state stays empty at page 0.
            savedStateHandle.get<String>("")?.let { encoded ->
                // Navigation arguments arrive as URL-safe Base64 encoded text
                val decodedBytes = Base64.decode(encoded, Base64.URL_SAFE)
                AppUtils.deserialize(
                    String(decodedBytes, Charsets.UTF_8),
                    EnlargedIssueImagesArgs::class.java
                )?.let { parsedArgs ->
                    initState(parsedArgs)
                }
            }
        }
    }

    private fun updateEvent(event: EnlargedImagesUiEvent) {
        _event.value = event
    }

    fun initState(args: EnlargedIssueImagesArgs) {
        viewModelScope.launch {
            val images = getImageDetailsUseCase.getImageDetails(args)
            // Images and selected page are set in one copy, so the page index is applied together
            // with the loaded list.
            setState { copy(images = images, selectedPage = args.selectedImage) }
        }
    }

    override fun reduce(event: EnlargedImagesUiEvent) {
        when (event) {
            is EnlargedImagesUiEvent.NavigateBack -> navigateBack()
        }
    }

    private fun navigateBack() {
        if (configProvider.isComposeNavigationEnabled) {
            NavigationHelper.popBack(appNavigator)
        }
        // Posted in both navigation modes; with compose navigation on, the navigator pop happens
        // first.
        updateEvent(EnlargedImagesUiEvent.NavigateBack)
    }
}
