package app.checklist.ui

import com.melbevan.weldevex.lib.model.checklist.ChecklistStateQuestion

/**
 * Reports the question's id to [onSelect]; mode 0 passes an empty category, any other mode the question's category.
 */
class QuestionIdCallback(
    private val onSelect: (categoryId: String, questionId: Int?) -> Unit,
    private val question: ChecklistStateQuestion,
    private val mode: Int,
) : () -> Unit {
    /**
     * Invoked as a no-argument click handler, so both values come from the question captured at
     * construction.
     */
    override fun invoke() {
        when (mode) {
            0 -> onSelect("", question.questionID)
            else -> onSelect(question.questionCategory, question.questionID)
        }
    }
}
