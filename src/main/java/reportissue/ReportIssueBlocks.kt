package reportissue

import com.melbevan.weldevex.feature.checklist.report.issue.viewmodel.ReportIssueViewModelImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Sends the issue and its images, then hands the upload results to the view model on the main
 * dispatcher. An image without an upload result counts as unlinked.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SubmitIssueBlock(
    viewModel: ReportIssueViewModelImpl,
    continuation: Any?
): suspend CoroutineScope.() -> Unit = {
    val args = viewModel.args
    val images = viewModel.images
    val results = viewModel.submitStore.submit(args, images)
    withContext(viewModel.coroutineDispatchers.main()) {
        viewModel.onItemsLoaded(results, args.questionCategory, results.size < images.size)
    }
}

/** Keeps an issue reported outside a checklist, then submits it at once. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SaveIssueBlock(
    viewModel: ReportIssueViewModelImpl,
    checklistId: Int,
    itemId: Int,
    sectionId: Int,
    itemName: String,
    isNewIssue: Boolean,
    continuation: Any?
): suspend CoroutineScope.() -> Unit = {
    viewModel.draftStore.saveIssue(checklistId, itemId, sectionId, itemName, isNewIssue)
    viewModel.submitReport()
}

/** Keeps an issue with its checklist, which sends it later, and reports it as done. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun SaveChecklistIssueBlock(
    viewModel: ReportIssueViewModelImpl,
    itemId: Int,
    itemName: String,
    isNewIssue: Boolean,
    continuation: Any?
): suspend CoroutineScope.() -> Unit = {
    viewModel.checklistStore.saveIssue(itemId, itemName, isNewIssue)
    withContext(viewModel.coroutineDispatchers.main()) {
        viewModel.showCompletionDialog()
    }
}
