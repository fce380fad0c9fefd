/*
 * Loads a vehicle's checklist in stages: it stores the access token, fetches the status, loads the
 * checklist and then subscribes to state changes. Each successful change goes two ways. A
 * coroutine recomputes progress, submittability and the image-upload flag, while the stream itself
 * rebuilds the sections and passes them to handleResultType on the main thread.
 */
package app.checklist.viewmodel

import androidx.lifecycle.viewModelScope
import com.melbevan.weldevex.feature.checklist.viewmodel.ChecklistViewModel
import com.melbevan.weldevex.lib.model.ResultType
import com.melbevan.weldevex.lib.model.checklist.ChecklistState
import com.melbevan.weldevex.lib.model.checklist.ChecklistStatus
import com.melbevan.weldevex.lib.model.map
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Observe checklist changes
 */
suspend fun observeChecklist(viewModel: ChecklistViewModel, vehicleId: String) {
    // A missing access token is stored as an empty string rather than null.
    viewModel._userToken.value = viewModel.authorizationRepository.getAccessToken() ?: ""

    // The status is handed to its handler before the early returns below, so a failed or completed
    // status is still reported.
    val checklistState = viewModel.checklistStatusUseCase.checklistRepository.fetchStatus(vehicleId)
    viewModel.handleChecklistStatusResponse(checklistState)

    // Nothing more to load once the checklist is completed or the status failed
    when (checklistState) {
        is ResultType.Success -> if ((checklistState.data as ChecklistStatus).completed) {
            return
        }
        is ResultType.Error -> return
        else -> {}
    }

    val feedback = viewModel.loadChecklistStateUseCase.checklistProxy.loadChecklist(vehicleId)
    viewModel.handleChecklistResponse(feedback)

    // The subscription is added to disposable, and this function returns as soon as it has
    // subscribed, without waiting for any change.
    viewModel.disposable.add(
        viewModel.observeChecklistStateUseCase.observeChecklistState(vehicleId)
            .doOnNext(
                Consumer { result: ResultType<*> ->
                    if (result is ResultType.Success<*>) {
                        // doOnNext runs on the computation scheduler, so this work moves to a
                        // coroutine in viewModelScope. launch returns at once, so the stream does
                        // not wait for it.
                        viewModel.viewModelScope.launch {
                            // This is read before switching context: images count as uploaded only
                            // when the repository reports no pending images.
                            val areImagesUploaded = !viewModel.imageRepository.hasPendingImages()
                            withContext(viewModel.coroutineDispatchers.getCoroutineContext()) {
                                result.let { ok ->
                                    // Counted from the sections, as the load counts them: the
                                    // answers and issue changes pushed later copy the sections only.
                                    val pushed = ok.data as ChecklistState
                                    val state = viewModel.checklistStateMapper.buildChecklistState(
                                        pushed.sections,
                                        pushed.templateId,
                                        vehicleId,
                                    )
                                    viewModel._progress.value = state.progress
                                    viewModel._maxProgress.value = state.maxProgress
                                    // For example, 3 of 5 shows progress but is not submittable, 5
                                    // of 5 is submittable, and 0 of 0 hides progress yet is still
                                    // submittable because 0 equals 0.
                                    viewModel._showProgress.value = state.maxProgress != 0
                                    viewModel._isSubmittable.value =
                                        state.progress == state.maxProgress
                                    viewModel._isImageUploadCompleted.value = areImagesUploaded
                                    viewModel.templateId = state.templateId
                                }
                            }
                        }
                    }
                }
            )
            .map(
                Function { result: ResultType<ChecklistState> ->
                    result.map { state ->
                        viewModel.checklistStateMapper.buildChecklistState(
                            state.sections,
                            state.templateId,
                            vehicleId,
                        ).sections
                    }
                },
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { result ->
                    viewModel.handleResultType(result)
                },
            ),
    )
}
