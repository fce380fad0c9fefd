package app.map.vehiclelocation

import com.bumptech.glide.d

/**
 * The vehicles' locations are still loading: the map is not drawn yet.
 */
object LoadingMapState : d()
