package checklist

/**
 * The checklist screen's actions as its list and toolbar call them.
 */
interface ChecklistViewModel {
    fun onChecklistStarted()

    fun onAnswerSelected(repairId: Int)

    fun onAnswerChanged(category: Int, question: Int, condition: Int)

    fun onQuestionAnswered(questionId: Int)

    fun onModelChanged()
}
