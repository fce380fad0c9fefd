package app.checklist.ui2

/** The slots of the issue question's text field: the description label and the explain-the-issue placeholder. */
internal object TextFieldSlots {
    val label = SlotContentLambda.textSlot
    val placeholder = SlotContentLambda.explainSlot
}
