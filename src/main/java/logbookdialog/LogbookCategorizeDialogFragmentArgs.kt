package logbookdialog

import android.os.Bundle

import com.melbevan.weldevex.lib.model.navigation.LogbookCategoriesListArgs

/** The categorize dialog's navigation arguments, read from its fragment's argument bundle. */
class LogbookCategorizeDialogFragmentArgs(val args: LogbookCategoriesListArgs) {

    companion object {
        /** Reads the [LogbookCategoriesListArgs] stored under "logbookCategoriesListArgs" in [bundle]. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LogbookCategorizeDialogFragmentArgs {
            bundle.classLoader = LogbookCategorizeDialogFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<LogbookCategoriesListArgs>("logbookCategoriesListArgs")
            return LogbookCategorizeDialogFragmentArgs(
                requireNotNull(args) { "Argument \"logbookCategoriesListArgs\" is missing" }
            )
        }
    }
}
