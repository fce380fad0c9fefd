package com.melbevan.weldevex.feature.checklist.report.issue.model

import androidx.annotation.StringRes
import app.resources.StringResources

/**
 * Texts of the confirmation dialogs of the report issue screen. The confirm button runs the
 * dialog's confirm action and the dismiss button, when there is one, its dismiss action.
 */
sealed class DialogInfo(
    @StringRes val title: Int?,
    @StringRes val message: Int?,
    @StringRes val confirmButtonText: Int,
    @StringRes val dismissButtonText: Int?,
) {
    // Leaving an issue that can be deleted: confirm stays on the screen, dismiss discards it
    data object OnBackPressedDeletable : DialogInfo(
        StringResources.discard_this_issue,
        StringResources.you_have_unsaved_changes,
        StringResources.cancel,
        StringResources.discard,
    )

    // Leaving an issue that cannot be deleted: confirm stays on the screen, dismiss goes back
    data object OnBackPressed : DialogInfo(
        StringResources.sure_you_want_to_go_back,
        StringResources.discard_any_edits,
        StringResources.cancel,
        StringResources.yes_go_back,
    )

    // Deleting the whole issue: confirm deletes it
    data object OnDeleteIssue : DialogInfo(
        StringResources.delete_this_issue,
        StringResources.delete_this_issue_question,
        StringResources.delete,
        StringResources.cancel,
    )

    // Five images are attached already; the dialog only informs
    data object TooManyImages : DialogInfo(
        StringResources.cannot_add_more_images_to_this_issue,
        StringResources.please_delete_an_image_first_if_you_would_desc,
        StringResources.ok,
        null,
    )

    // Deleting one attached image: confirm removes it
    data object OnDeleteImage : DialogInfo(
        null,
        StringResources.are_you_sure_you_want_to_delete_this_desc,
        StringResources.yes_remove,
        StringResources.cancel,
    )
}
