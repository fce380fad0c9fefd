package app.config2

/**
 * A user of the experiments client whose fields can be set one by one; every field starts null.
 */
public class MutableExperimentUser {
    public var userId: String? = null
    public var deviceId: String? = null
    public var country: String? = null
    public var region: String? = null
    public var dma: String? = null
    public var city: String? = null
    public var language: String? = null
    public var platform: String? = null
    public var version: String? = null
    public var os: String? = null
    public var deviceManufacturer: String? = null
    public var deviceBrand: String? = null
    public var deviceModel: String? = null
    public var carrier: String? = null
    public var library: String? = null
    public var userProperties: MutableMap<String, Any?>? = null
    public var groups: MutableMap<String, Any>? = null
    public var groupProperties: Map<String, Map<String, Any?>>? = null
}
