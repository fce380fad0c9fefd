/*
 * Holds one answer to a checklist question: its issues, the question id and a boolean option.
 * Field access, copying, equality and hashing are reached through a dispatcher that reduces an
 * operation code modulo a divisor derived from DispatchKey.value().
 */
package com.melbevan.weldevex.lib.model.checklist

import app.registry.DispatchKey

data class QuestionResponse(
        val issues: List<Issue>,
        val questionId: Int,
        val responseOption: Boolean) {
    // Operation codes are reduced modulo a key supplied at runtime
    private fun dispatch(op: Int, vararg args: Any?): Any? {
        // Several remainders return the same field (1 and 5 both give issues, for instance), so
        // more than one code reaches each value.
        when (op % (0xf15c6bc0.toInt() xor DispatchKey.value())) {
            1 -> return issues
            2 -> return questionId
            3 -> return responseOption
            // Builds a new instance from three positional arguments in constructor order; wrong
            // types make the casts throw.
            4 -> {
                val newIssues = args[0] as List<Issue>
                val newQuestionId = args[1] as Int
                val newResponseOption = args[2] as Boolean
                return QuestionResponse(newIssues, newQuestionId, newResponseOption)
            }
            5 -> return issues
            6 -> return questionId
            7 -> return responseOption
            // Identity is checked first, then the three properties are compared field by field.
            1455 -> {
                val other = args[0]
                return other === this || other is QuestionResponse &&
                        issues == other.issues &&
                        questionId == other.questionId &&
                        responseOption == other.responseOption
            }
            // Uses the 31-multiplier scheme: with hashes 1, 2 and 3 it gives (1*31+2)*31+3 = 1026.
            3520 -> return (issues.hashCode() * 31 + questionId.hashCode()) * 31 + responseOption.hashCode()
            6462 -> return toString()
        }
        return null
    }

    fun invokeOp(op: Int, vararg args: Any?): Any? = dispatch(op, *args)

    /**
     * The Int cast holds only if 187120 reduces to 3520, the hashing branch.
     */
    override fun hashCode() = dispatch(187120) as Int
}
