/*
 * Helps build trip map routes and their text. The companion function turns optional coordinates
 * into marker waypoints in a caller-owned list. formatLabel joins a string resource to trimmed
 * data.
 */
package trip.events

import com.melbevan.map.model.Coordinates
import com.melbevan.map.model.v2.DrawableResFordMarkerIcon
import com.melbevan.map.model.v2.FordMapMarker
import com.melbevan.map.model.v2.FordMapRouteWaypoint
import app.datetime.VehicleDateFormatter
import settings.mapping.UserSettingUseCase
import app.resources.ResourceProvider

class WaypointHelper(
    internal val resourceProvider: ResourceProvider,
    internal val distanceUnitProvider: UserSettingUseCase,
    internal val durationFormatter: VehicleDateFormatter
) {
    companion object {
        // Adds a marker waypoint when both coordinates are known; a start waypoint goes to the front.
        fun addMarkerWaypoint(
            waypoints: MutableList<FordMapRouteWaypoint>,
            lat: Double?,
            long: Double?,
            iconRes: Int,
            isStart: Boolean
        ) {
            // If either coordinate is null, the list is left unchanged.
            if (lat != null && long != null) {
                val marker = FordMapMarker(
                    Coordinates(lat, long),
                    DrawableResFordMarkerIcon(iconRes)
                )
                val waypoint = FordMapRouteWaypoint.MarkerWaypoint(marker)
                // Inserting at index 0 turns [A, B] into [S, A, B], so the start stays first even
                // when added last.
                if (isStart) waypoints.add(0, waypoint) else waypoints.add(waypoint)
            }
        }
    }

    fun formatLabel(dstextId: Int, data: String?): String {
        // "[-]" stands in for missing or unformattable data
        val datadiff = data?.let { durationFormatter.trimText(it) } ?: "[-]"
        val dstext = resourceProvider.getString(dstextId)
        // The resource text and the data are joined by one space; null data gives "<text> [-]".
        return "$dstext $datadiff"
    }


}
