/*
 * Unchecked exception; both constructors pass only the message to RuntimeException.
 */
package timesync

internal class JsonDataException : RuntimeException {
    constructor(message: String) : super(message)
    constructor(message: String?, code: Int) : super(message)
}
