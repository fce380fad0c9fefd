package C1

/**
 * The factories of the SDK's internal log handlers: [b] builds the handler of messages for the app
 * developer, [c] the handler of the SDK's own messages.
 */
object e {
    @JvmField
    val b: () -> c_2 = { c_2("Datadog") }

    @JvmField
    val c: () -> c_2 = { c_2("DD_LOG") }
}
