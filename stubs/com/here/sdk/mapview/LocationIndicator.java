// Plain stand-in for the HERE SDK, which no registry serves: only the members this project calls.
package com.here.sdk.mapview;

import com.here.sdk.core.Location;

/** The marker of the user's own position: keeps its style, its state and the last location given. */
public final class LocationIndicator {
    public enum IndicatorStyle {
        PEDESTRIAN
    }

    private IndicatorStyle locationIndicatorStyle = IndicatorStyle.PEDESTRIAN;
    private boolean active;
    private boolean accuracyVisualized;
    private Location location;
    private MapView mapView;

    public IndicatorStyle getLocationIndicatorStyle() {
        return locationIndicatorStyle;
    }

    public void setLocationIndicatorStyle(IndicatorStyle style) {
        this.locationIndicatorStyle = style;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isAccuracyVisualized() {
        return accuracyVisualized;
    }

    public void setAccuracyVisualized(boolean accuracyVisualized) {
        this.accuracyVisualized = accuracyVisualized;
    }

    public void updateLocation(Location location) {
        this.location = location;
    }

    /** Puts the indicator on the given map view. */
    public void enable(MapView mapView) {
        this.mapView = mapView;
    }

    /** Takes the indicator off its map view. */
    public void disable() {
        this.mapView = null;
    }
}
