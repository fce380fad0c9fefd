// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

import com.here.sdk.core.engine.SDKNativeEngine

/** Token requests. The stand-in has no account service to ask, so no token is ever issued. */
object Authentication {
    @JvmStatic
    @Throws(AuthenticationException::class)
    fun authenticate(engine: SDKNativeEngine): AuthenticationData {
        throw AuthenticationException("No HERE account service in the stand-in")
    }
}
