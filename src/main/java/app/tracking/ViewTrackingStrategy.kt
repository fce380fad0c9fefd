package app.tracking

import com.datadog.android.rum.tracking.ActivityViewTrackingStrategy

/**
 * Tracks each activity as a view, without its intent extras.
 */
class ViewTrackingStrategy :
    com.datadog.android.rum.tracking.ViewTrackingStrategy by ActivityViewTrackingStrategy(false)
