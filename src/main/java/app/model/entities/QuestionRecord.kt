package app.model.entities

/**
 * Row of the Question table; the two flags are stored as 0 or 1.
 */
data class QuestionRecord(
    @JvmField val questionId: Int,
    @JvmField val responseOption: Boolean,
    @JvmField val isOtherType: Boolean)
