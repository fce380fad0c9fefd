/*
 * Serialization error that carries the names of fields absent from the decoded input.
 */
package app.cache

import kotlinx.serialization.SerializationException

class MissingFieldsException(
  missingFields: ArrayList<String>,
  message: String?,
  cause: MissingFieldsException?
) : SerializationException(message, cause) {
  @JvmField
  val missingFields: List<String> = missingFields
}
