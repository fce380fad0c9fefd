package detailsargs

import android.os.Bundle
import com.melbevan.weldevex.lib.model.navigation.LogbookDetailsArgs

/** The arguments the logbook details screen is opened with. */
data class LogbookDetailsFragmentArgs(val args: LogbookDetailsArgs) {
    companion object {
        /** Throws IllegalArgumentException when [bundle] holds no args. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LogbookDetailsFragmentArgs {
            bundle.classLoader = LogbookDetailsFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<LogbookDetailsArgs>("args")
                ?: throw IllegalArgumentException("Required argument \"args\" is missing")
            return LogbookDetailsFragmentArgs(args)
        }
    }
}
