// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** Thrown when no token can be had. */
class AuthenticationException(message: String) : Exception(message)
