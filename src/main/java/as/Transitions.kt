package `as`

/** The shared element transition between a list item and the screen it opens; true when entering. */
typealias m_2 = com.google.android.material.transition.MaterialContainerTransform

/** The screen transition used when no shared element is animated. */
typealias n_2 = com.google.android.material.transition.MaterialFadeThrough
