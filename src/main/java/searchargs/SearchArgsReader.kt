package searchargs

import android.os.Bundle
import com.melbevan.weldevex.lib.model.navigation.VehicleSearchArgs

/** The vehicle search screen's navigation arguments, read from its fragment's argument bundle. */
class SearchArgsReader(val args: VehicleSearchArgs) {

    companion object {
        /** Reads the [VehicleSearchArgs] stored under "args" in [bundle]. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchArgsReader {
            bundle.classLoader = SearchArgsReader::class.java.classLoader
            @Suppress("DEPRECATION")
            val args = bundle.getParcelable<VehicleSearchArgs>("args")
            return SearchArgsReader(requireNotNull(args) { "Argument \"args\" is missing" })
        }
    }
}
