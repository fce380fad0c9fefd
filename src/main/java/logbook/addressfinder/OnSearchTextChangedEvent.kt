/*
 * Event carrying the current search text, printed as OnSearchTextChanged.
 */
package logbook.addressfinder

data class OnSearchTextChangedEvent(val text: String): AddressFinderEvent() {
    override fun toString(): String {
        return "OnSearchTextChanged(text=$text)"
    }
}
