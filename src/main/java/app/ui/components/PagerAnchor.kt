package app.ui.components

/**
 * Resting points of a horizontally swiped item: the left edge, the centre and the right edge.
 */
enum class PagerAnchor {
    Start,
    Middle,
    End
}
