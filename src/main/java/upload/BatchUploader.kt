package upload

import device.DeviceContext

/** Sends one batch of stored events. */
interface BatchUploader {
    /** Uploads [batch] with the context of the device; the answer is the upload's status code. */
    fun upload(context: DeviceContext, batch: List<*>, prevBatchId: ByteArray?): Int
}
