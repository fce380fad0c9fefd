package app.upload

import app.core.DatadogContext

/**
 * Builds the upload request for one batch of events; the uploader drops the batch when this throws.
 */
interface RequestFactory {
    fun createRequest(context: DatadogContext, batch: List<*>): UploadRequest
}
