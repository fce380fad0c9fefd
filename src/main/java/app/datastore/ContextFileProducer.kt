package app.datastore

import android.content.Context
import app.ui.vinfilter.CameraPermissionAction
import java.io.File

/**
 * The file a DataStore keeps its preferences in, as CameraPermissionAction gives it for [kind].
 */
class ContextFileProducer(
    private val context: Context,
    private val kind: Int
) : () -> File {
    override fun invoke(): File = CameraPermissionAction(kind, context).invoke() as File
}
