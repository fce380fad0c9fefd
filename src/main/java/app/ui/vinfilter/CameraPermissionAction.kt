/*
 * A zero-argument action whose behavior depends on kind: kinds 0 to 4 show a long toast asking for
 * camera permission, and any other kind returns the preferences DataStore file named
 * app_data_store.
 */
package app.ui.vinfilter

import android.content.Context
import android.widget.Toast
import androidx.datastore.preferences.preferencesDataStoreFile
import app.resources.StringResources

internal class CameraPermissionAction(
    private val kind: Int,
    private val context: Context,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0, 1, 2, 3, 4 -> {
                val msg = StringResources.you_need_to_grant_camera_permissions_desc
                // show returns Unit, so for these kinds invoke yields Unit rather than a file.
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
            }
            else -> context.preferencesDataStoreFile("app_data_store")
        }
    }
}
