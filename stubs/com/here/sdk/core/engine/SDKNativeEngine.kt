// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core.engine

import android.content.Context

/** The SDK's engine. The stand-in never starts one, so there is no shared instance. */
class SDKNativeEngine private constructor() {
    companion object {
        @JvmStatic
        fun getSharedInstance(): SDKNativeEngine? = null

        /** Would start the shared engine with [options]; the stand-in starts none. */
        @JvmStatic
        fun makeSharedInstance(context: Context, options: SDKOptions) {}
    }
}
