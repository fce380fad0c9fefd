package app.text

/**
 * Checks on attributes, tags and timings before they are sent, under the name the serializers
 * hold them by.
 */
typealias DataConstraintsHolder = com.datadog.android.core.constraints.DataConstraints
