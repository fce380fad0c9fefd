/*
 * Handles an activity result: with RESULT_OK and a data URI, stores the URI in uriHolder and
 * passes it to onUriSelected unless its string is empty.
 */
package ui.launcher

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import app.lambdas.ViewModelFunctionReference
import kotlin.jvm.internal.Ref

class UriResultHandler(
    private val uriHolder: Ref.ObjectRef<Uri?>,
    private val onUriSelected: ViewModelFunctionReference,
) : (ActivityResult) -> Unit {

    override fun invoke(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            activityResult.data?.let { intent ->
                val uri = Uri.parse((intent.data ?: return@let).toString())
                uriHolder.element = uri
                if (uri.toString()
                        .isNotEmpty()
                ) {
                    onUriSelected(uriHolder.element)
                }
            }
        }
    }
}
