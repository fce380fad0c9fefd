package analytics

/**
 * The Amplitude SDK's Android configuration, read back from the client by the analytics plugins.
 */
typealias AmplitudeConfiguration = com.amplitude.android.Configuration
