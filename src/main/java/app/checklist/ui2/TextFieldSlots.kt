package app.checklist.ui2

import androidx.compose.runtime.Composable

/** The slots of the issue question's text field: the description label and the explain-the-issue placeholder. */
internal object TextFieldSlots {
    val label: @Composable () -> Unit = { SlotContentLambda.textSlot() }
    val placeholder: @Composable () -> Unit = { SlotContentLambda.explainSlot() }
}
