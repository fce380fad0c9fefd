/*
 * Immutable user attributes, all optional and null by default, which toMutable turns into a
 * MutableExperimentUser for editing field by field.
 */
package app.config2

public data class ExperimentUser(
    val userId: String? = null,
    val deviceId: String? = null,
    val country: String? = null,
    val region: String? = null,
    val dma: String? = null,
    val city: String? = null,
    val language: String? = null,
    val platform: String? = null,
    val version: String? = null,
    val os: String? = null,
    val deviceManufacturer: String? = null,
    val deviceBrand: String? = null,
    val deviceModel: String? = null,
    val carrier: String? = null,
    val library: String? = null,
    val userProperties: Map<String, Any?>? = null,
    val groups: Map<String, Any>? = null,
    val groupProperties: Map<String, Map<String, Any?>>? = null
) {
    /**
     * Creates a new MutableExperimentUser and copies each property across one to one.
     */
    public fun toMutable(): MutableExperimentUser {
        return MutableExperimentUser().also { user ->
            user.userId = userId
            user.deviceId = deviceId
            user.country = country
            user.region = region
            user.dma = dma
            user.city = city
            user.language = language
            user.platform = platform
            user.version = version
            user.os = os
            user.deviceManufacturer = deviceManufacturer
            user.deviceBrand = deviceBrand
            user.deviceModel = deviceModel
            user.carrier = carrier
            user.library = library
            // Copied into a new mutable map, so edits on the mutable user leave this map
            // unchanged; a null map stays null rather than becoming empty.
            user.userProperties = userProperties?.toMutableMap()
            user.groups = groups?.toMutableMap()
            // Assigned as the same reference without a copy, so its maps are shared with this
            // instance.
            user.groupProperties = groupProperties
        }
    }
}
