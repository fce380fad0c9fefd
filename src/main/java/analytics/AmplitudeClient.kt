package analytics

/**
 * The app's analytics client is the Amplitude SDK's Android client.
 */
typealias AmplitudeClient = com.amplitude.android.Amplitude
