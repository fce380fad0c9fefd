package com.melbevan.map.model.v2

/**
 * What a calculated route is optimised for.
 */
enum class RouteType {
    FASTEST
}
