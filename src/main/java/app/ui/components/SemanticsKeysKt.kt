/*
 * Declares Int semantics keys for drawable and color ids; setSemanticDrawableId writes the
 * drawable key on a node.
 */
package app.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

val drawableResIdKey = SemanticsPropertyKey<Int>("DrawableResId")

val colorIdKey = SemanticsPropertyKey<Int>("ColorId")

fun SemanticsPropertyReceiver.setSemanticDrawableId(id: Int) {
    this[drawableResIdKey] = id
}
