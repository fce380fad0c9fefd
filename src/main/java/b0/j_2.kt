package b0

/** The configuration of an experiments client. [a] copies it into a builder. */
class j_2(
    @JvmField val debug: Boolean,
    @JvmField val instanceName: String,
    @JvmField val fallbackVariant: Variant,
    @JvmField val initialFlags: String?,
    @JvmField val initialVariants: Map<String, Variant>,
    @JvmField val source: VariantSource,
    @JvmField val serverUrl: String,
    @JvmField val flagsServerUrl: String,
    @JvmField val serverZone: ServerZone,
    @JvmField val fetchTimeoutMillis: Long,
    @JvmField val retryFetchOnFailure: Boolean,
    @JvmField val automaticExposureTracking: Boolean,
    @JvmField val fetchOnStart: Boolean,
    @JvmField val pollOnStart: Boolean,
    @JvmField val automaticFetchOnIdentityChange: Boolean,
    @JvmField val userProvider: d?,
) {

    /** A builder holding this configuration's values, in the order of the constructor. */
    fun a(): Builder =
        Builder(
            debug, instanceName, fallbackVariant, initialFlags, initialVariants, source, serverUrl,
            flagsServerUrl, serverZone, fetchTimeoutMillis, retryFetchOnFailure,
            automaticExposureTracking, fetchOnStart, pollOnStart, automaticFetchOnIdentityChange,
        )

    /** The values of a configuration, without its user provider. */
    class Builder(
        @JvmField var a: Boolean,
        @JvmField var b: String,
        @JvmField var c: Variant,
        @JvmField var d: String?,
        @JvmField var e: Map<String, Variant>,
        @JvmField var f: VariantSource,
        @JvmField var g: String,
        @JvmField var h: String,
        @JvmField var i: ServerZone,
        @JvmField var j: Long,
        @JvmField var k: Boolean,
        @JvmField var l: Boolean,
        @JvmField var m: Boolean,
        @JvmField var n: Boolean,
        @JvmField var o: Boolean,
    )
}
