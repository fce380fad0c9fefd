package com.melbevan.weldevex.feature.tyre.pressure.view

import android.os.Bundle
import com.melbevan.weldevex.lib.model.navigation.PelsaVoArgs

/** The arguments of the tyre pressure screen: the vehicle and the pressures it already has. */
data class PelsaVoFragmentArgs(val pelsaVoArgs: PelsaVoArgs?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PelsaVoFragmentArgs {
            bundle.classLoader = PelsaVoFragmentArgs::class.java.classLoader
            return PelsaVoFragmentArgs(bundle.getParcelable(PELSA_VO_ARGS_KEY))
        }

        private const val PELSA_VO_ARGS_KEY = "pelsaVoArgs"
    }
}
