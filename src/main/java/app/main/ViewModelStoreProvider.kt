/*
 * Returns the activity's ViewModelStore for types 0, 2 and 4, and its default creation extras for
 * any other type. Both are read at call time.
 */
package app.main

import androidx.activity.ComponentActivity

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any = when (type) {
        0 -> activity.viewModelStore
        1 -> activity.defaultViewModelCreationExtras
        2 -> activity.viewModelStore
        3 -> activity.defaultViewModelCreationExtras
        4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
