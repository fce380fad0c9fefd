/*
 * Pairs a user id with a device id, each of which may be null.
 */
package app.lifecycle

data class Identity(val userId: String?, val deviceId: String?)
