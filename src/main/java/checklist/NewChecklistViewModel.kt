package checklist

/** The inspection screen's view model as its screen sees it. */
interface NewChecklistViewModel {
    /** An answer changed so that a defect is to be reported for it. */
    fun onAnswerChanged(category: Int, question: Int, condition: Int)
}
