package app.map.vehiclelocation

import com.bumptech.glide.d

/**
 * There are no vehicles to show: the empty state is drawn in place of the map.
 */
object NoVehiclesState : d()
