/*
 * Defers uploadChecklistPart through ChecklistRepository2; the captured multipart part is sent
 * only when the returned suspend lambda runs.
 */
package checklist.service

import okhttp3.MultipartBody

fun uploadChecklistPartCall(
    repository: ChecklistRepository2,
    key: String,
    aspectId: String,
    part: MultipartBody.Part,
): suspend () -> Any? = {
    repository.checklistService.uploadChecklistPart(key, aspectId, part)
}
