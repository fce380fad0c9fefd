package app.driver

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.AssociationDriverState
import com.melbevan.weldevex.lib.model.association.AssociationDriver

/**
 * Current driver section of the drivers list: shown only when [showRemove] is set, and a tap on
 * the current driver's card hands that driver to [onRemoveDriver].
 */
@Composable
fun DriverSelectionItem(showRemove: Boolean, state: AssociationDriverState, onRemoveDriver: (AssociationDriver) -> Unit) {
    val currentDriver = state.currentDriver
    if (showRemove && currentDriver != null) {
        // The args carry only the driver id and name, so companyId and associationState are left
        // empty.
        val driver = AssociationDriver(
            companyId = "",
            driverId = currentDriver.driverId,
            driverName = currentDriver.driverName,
            associationState = "",
        )
        Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp)) {
            VinDriversScreen.showCurrentDriverCard(driver = driver, onSelectDriver = onRemoveDriver)
        }
    }
}
