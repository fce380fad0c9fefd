/*
 * On a true result with non-null text, stores the text in resultHolder and passes it to onResult.
 */
package ui.launcher

import app.lambdas.ViewModelFunctionReference
import kotlin.jvm.internal.Ref

class PermissionResultHandler(
    private val text: String?,
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val onResult: ViewModelFunctionReference,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            if (text != null) {
                resultHolder.element = text
                // An empty text still lands in the holder but triggers no callback, and a false
                // result changes nothing.
                if (text.isNotEmpty()) {
                    onResult.invoke(resultHolder.element)
                }
            }
        }
    }
}
