package app.preview.states

import androidx.compose.runtime.Composable
import app.contact.ContactSection
import app.vehicledetails.VehicleDetailsHeaderUiData

/**
 * The FTE sheet: the subscription's support contact. Missing support info, or a missing field,
 * shows as empty text.
 */
@Composable
fun FteInfoSheetContent(header: VehicleDetailsHeaderUiData?) {
    val info = header?.subscriptionSupportInfo
    ContactSection.ContactContent(info?.email.orEmpty(), info?.phoneNumber.orEmpty())
}
