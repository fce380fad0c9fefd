// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.core.engine

/** The options the SDK's engine is started with: the app's access key pair. */
class SDKOptions(val accessKeyId: String, val accessKeySecret: String)
