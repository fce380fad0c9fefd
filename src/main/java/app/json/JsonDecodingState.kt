package app.json

/**
 * Decoding state of one JSON object: whether the element last checked may be read although the
 * input does not hold it (a required element of a nullable type).
 */
class JsonDecodingState {
    @JvmField
    var absentAllowed: Boolean = false
}
