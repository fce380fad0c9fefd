/*
 * Removes an image from the cached report-issue state: reads the state from the pair's first slot,
 * edits a copy of the first issue's images, stores the new state, then emits it on the
 * BehaviorSubject.
 */
package app.report.issues

import com.melbevan.weldevex.feature.checklist.report.issue.state.model.ReportIssueState
import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModel
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import io.reactivex.subjects.BehaviorSubject

suspend fun ReportIssueViewModel.removeImageFromIssueLambda(
    imagePath: String
) {
    val stateStore = removeImageFromIssueUseCase.reportIssuesProxy.reportIssuesCache
    val state = stateStore.first as ReportIssueState
    val images = ArrayList<ImageInfo>()
    // Only the first issue's images are read; with no issues the list starts empty.
    images.addAll(state.issues.firstOrNull()?.images ?: emptyList())
    // Throws NoSuchElementException if no image has this url.
    val image = images.first { it.url == imagePath }
    // Local images are dropped, server images are only flagged as deleted
    if (image.isLocalImage) {
        images.remove(image)
    } else {
        images[images.indexOf(image)] = image.copy(isDeleted = true)
    }
    val issues = state.issues.map { issue -> issue.copy(images = images) }
    // The state stays valid while any image remains or any issue has a non-empty answer.
    val isValid = images.isNotEmpty() || state.issues.any { issue -> issue.answer != "" }
    val newState = state.copy(isValid, issues)
    stateStore.first = newState
    (stateStore.second as BehaviorSubject<ReportIssueState>).onNext(newState)
}
