/*
 * Holds a title, body and image id and draws them later, when invoked in composition. The layout
 * depends on which public constructor built the object.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import app.logbook.ui.FeatureRow

// variant 0 shows the empty-state view, any other value the feature row
internal class TextContentLambda private constructor(
    private val variant: Int,
    private val title: String,
    private val body: String,
    private val imageId: Int
) {
    constructor(title: String, body: String, imageId: Int) : this(
        0,
        title,
        body,
        imageId
    )

    /**
     * The two public constructors differ only in where the image id goes. Putting it first selects
     * variant 1, the FeatureRow, so argument order alone picks the layout.
     */
    constructor(imageId: Int, title: String, body: String) : this(
        1,
        title,
        body,
        imageId
    )

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> showEmptyState(title, body, imageId)
            else -> FeatureRow(imageId, title, body)
        }
    }
}
