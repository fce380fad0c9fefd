package polyline

/**
 * Maps routes to the map view's polylines; the marker manager holds one (the routes are drawn by
 * the routes updater).
 */
class RouteToPolylineMapper
