package app.lights

/**
 * Level of a health indicator, which picks the colour of its halo ring and caption. The view
 * models name the levels by colour: GREEN is [NotAvailable] (success colour), ORANGE is [Low]
 * (warning colour), RED is [High] (interaction warning colour) and NEUTRAL is [Medium]
 * (information colour).
 */
enum class JalreRelIndicator {
    High,
    Medium,
    NotAvailable,
    Low;

    companion object {
        @JvmField val GREEN = NotAvailable
        @JvmField val ORANGE = Low
        @JvmField val RED = High
        @JvmField val NEUTRAL = Medium
    }
}

/** The indicator level under the colour names the view models use. */
typealias JalreRelIndicator2 = JalreRelIndicator
