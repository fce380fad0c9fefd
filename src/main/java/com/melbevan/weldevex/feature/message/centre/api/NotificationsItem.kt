/*
 * Describes one notification entry as read from JSON with Moshi, whose Json annotation is imported
 * under the alias JsonName and maps each property to its key.
 */
package com.melbevan.weldevex.feature.message.centre.api

import com.squareup.moshi.Json as JsonName

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * fields. Callers must null-check before use. The nested payload property is typed with the
 * separate Payload class.
 */
data class NotificationsItem(

    @JsonName(name = "notificationStatus")
    val notificationStatus: String? = null,

    @JsonName(name = "read")
    val read: Boolean? = null,

    @JsonName(name = "address")
    val address: String? = null,

    @JsonName(name = "type")
    val type: String? = null,

    @JsonName(name = "uuid")
    val uuid: String? = null,

    @JsonName(name = "payload")
    val payload: Payload? = null,

    @JsonName(name = "name")
    val name: String? = null,

    @JsonName(name = "recipient")
    val recipient: String? = null,

    @JsonName(name = "ruleName")
    val ruleName: String? = null,

    @JsonName(name = "vin")
    val vin: String? = null,

    @JsonName(name = "location")
    val location: String? = null,

    @JsonName(name = "id")
    val id: Long? = null,

    @JsonName(name = "category")
    val category: String? = null,

    @JsonName(name = "timestamp")
    val timestamp: String? = null
)
