package app.upload

/**
 * Upload results travel as status codes numbered from 1 in the order of the upload statuses, so
 * the position of a status among them is its code less one.
 */
object UploadStatusOrdinals {

    @JvmStatic
    fun ordinal(status: Int): Int = status - 1
}
