// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core

/** The result of an authentication: the bearer token. */
class AuthenticationData(@JvmField val token: String?)
