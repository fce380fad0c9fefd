package selection

/**
 * A listener told of the marker that the user selects on the map: the selected-marker state flow
 * with the marker-clicked callback, under the name the marker manager uses.
 */
typealias MapMarkerSelectionListener = app.map.FlowSubscriber
