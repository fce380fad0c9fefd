// Plain stand-in for the monitoring SDK's internals, which no registry serves in the version the code inlines: only the members this project calls.
package app.core

import app.upload.ResultPayload

/** One instance of the monitoring SDK. */
interface SdkCore : ResultPayload
