/*
 * Adds an image path to the cached report-issue state and publishes the result. The first issue's
 * images plus the new one become the image list of every issue, and the new state is pushed to the
 * cache's subject.
 */
package app.reportissue

import com.melbevan.weldevex.feature.checklist.report.issue.state.model.ReportIssueState
import com.melbevan.weldevex.lib.model.checklist.ImageInfo
import app.checklist.report2.ReportIssueManager
import io.reactivex.subjects.BehaviorSubject

class ReportIssueImageAdder(
    private val reportIssuesProxy: ReportIssueManager,
) {
    fun addImage(imagePath: String) {
        reportIssuesProxy.reportIssuesCache.apply {
            val newList = mutableListOf<ImageInfo>()
            // With no issues the list starts empty, and the map below yields no issues.
            newList.addAll((first as ReportIssueState).issues.firstOrNull()?.images ?: listOf())
            newList.add(ImageInfo(imagePath))

            val updatedList = (first as ReportIssueState).issues.map { it.copy(images = newList) }

            first = (first as ReportIssueState).copy(true, updatedList)

            (second as BehaviorSubject<ReportIssueState>).onNext(first as ReportIssueState)
        }
    }
}
