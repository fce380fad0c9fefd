package cj

import android.os.Bundle
import com.melbevan.weldevex.lib.model.navigation.MimeDexArgs

/** The arguments of the oil life screen: the vehicle and the oil life it already has. */
data class MimeDexFragmentArgs(val mimeDexArgs: MimeDexArgs?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MimeDexFragmentArgs {
            bundle.classLoader = MimeDexFragmentArgs::class.java.classLoader
            return MimeDexFragmentArgs(bundle.getParcelable(MIME_DEX_ARGS_KEY))
        }

        private const val MIME_DEX_ARGS_KEY = "mimeDexArgs"
    }
}
