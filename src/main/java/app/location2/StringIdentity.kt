/*
 * Holds a function that returns its String argument unchanged.
 */
package app.location2

val StringIdentity: (String) -> String = { it }
