package app.cache

class MissingFieldsException(
  missingFields: ArrayList<String>,
  message: String?,
  cause: MissingFieldsException?
) : AddressFinderComposables(message, cause) {
  @JvmField
  val missingFields: List<String> = missingFields
}
