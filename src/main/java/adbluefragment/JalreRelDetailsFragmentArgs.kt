package adbluefragment

import android.os.Bundle
import com.melbevan.weldevex.lib.model.navigation.JalreRelArgs

/** The arguments of the diesel exhaust fluid details screen: the vehicle and the data it already has. */
data class JalreRelDetailsFragmentArgs(val jalreRelArgs: JalreRelArgs?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JalreRelDetailsFragmentArgs {
            bundle.classLoader = JalreRelDetailsFragmentArgs::class.java.classLoader
            return JalreRelDetailsFragmentArgs(bundle.getParcelable(JALRE_REL_ARGS_KEY))
        }

        private const val JALRE_REL_ARGS_KEY = "jalreRelArgs"
    }
}
