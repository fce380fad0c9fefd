package components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.components.setSemanticDrawableId

/**
 * Puts [id] in [receiver]'s semantics as its drawable id, as
 * [app.ui.components.setSemanticDrawableId] does; a null id (an item without an icon) writes
 * nothing.
 */
fun setSemanticDrawableId(receiver: SemanticsPropertyReceiver, id: Int?) {
    id?.let { receiver.setSemanticDrawableId(it) }
}
