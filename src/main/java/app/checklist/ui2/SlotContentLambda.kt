/*
 * Supplies three fixed composable slots, a delete icon, a description label and an
 * explain-the-issue label, chosen by an integer kind.
 */
package app.checklist.ui2

import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.resources.AppResources

/**
 * Composable slot contents: delete icon (0), description text (1) and explain-the-issue text (2).
 */
internal class SlotContentLambda(
    private val kind: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (kind) {
            // The icon has no content description, so accessibility services do not announce it.
            0 -> {
                Image(
                    painter = painterResource(AppResources.Drawables.ic_delete),
                    contentDescription = null
                )
            }
            1 -> {
                Text(
                    text = stringResource(AppResources.StringResources.description),
                )
            }
            else -> {
                // This kind uses the app's own Text component, unlike kind 1, which uses the
                // material3 Text.
                app.ui.components.Text(text = stringResource(AppResources.StringResources.explain_the_issue))
            }
        }
    }

    /**
     * A slot keeps no state beyond its kind, so one shared instance per kind is enough.
     */
    companion object {
        val iconSlot = SlotContentLambda(0)
        val textSlot = SlotContentLambda(1)
        val explainSlot = SlotContentLambda(2)
    }
}
