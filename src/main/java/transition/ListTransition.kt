package transition

/** The logbook list's transition when no shared card is animated; see [`as`.n_2]. */
typealias ListTransition = com.google.android.material.transition.MaterialFadeThrough
