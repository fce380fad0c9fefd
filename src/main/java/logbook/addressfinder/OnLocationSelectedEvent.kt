/*
 * Event carrying the selected address, printed as OnLocationSelected.
 */
package logbook.addressfinder

data class OnLocationSelectedEvent(val address: String): AddressFinderEvent() {
    override fun toString(): String {
        return "OnLocationSelected(address=$address)"
    }
}
