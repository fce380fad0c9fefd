/*
 * Holds a remote command result read from JSON, with the commandUuid key mapped to commandId.
 */
package com.melbevan.weldevex.lib.network.response

import serialization.JsonField
import serialization.GeneratedJsonAdapter

/**
 * Both properties are nullable, so callers must handle a null id or status code.
 */
@GeneratedJsonAdapter(generateAdapter = true)
data class RemoteCommandResponse(
    @JsonField(name = "commandUuid")
    val commandId: String?,

    @JsonField(name = "commandStatusCode")
    val commandStatusCode: String?
)
