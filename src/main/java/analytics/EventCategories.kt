package analytics

/**
 * The categories of events the Amplitude SDK tracks by itself, read from and written to the
 * configuration's autocapture options. The SDK lets the set be written only through its default
 * tracking flags, which replace the whole set; so only the four categories those flags carry
 * (sessions, app lifecycles, deep links, screen views) can be set, and an option [EventCategory]
 * has no constant for is left out when read.
 */
@Suppress("DEPRECATION")
var AmplitudeConfiguration.eventCategories: Set<EventCategory>
    get() = autocapture.mapNotNull { option ->
        EventCategory.values().firstOrNull { it.name == option.name }
    }.toSet()
    set(value) {
        defaultTracking = AnalyticsSettings(
            sessions = EventCategory.SESSIONS in value,
            appLifecycles = EventCategory.APP_LIFECYCLES in value,
            deepLinks = EventCategory.DEEP_LINKS in value,
            screenViews = EventCategory.SCREEN_VIEWS in value
        )
    }
