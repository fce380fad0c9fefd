package scannerargs

import android.os.Bundle

/** The VIN scanner screen's arguments as read from its fragment bundle. */
class ScannerArgsReader(val args: ScannerArgs) {

    companion object {
        /** Reads the arguments stored under "args"; throws when they are missing. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScannerArgsReader {
            bundle.classLoader = ScannerArgsReader::class.java.classLoader
            val args = requireNotNull(bundle.getParcelable<ScannerArgs>("args")) {
                "Argument \"args\" is missing"
            }
            return ScannerArgsReader(args)
        }
    }
}
