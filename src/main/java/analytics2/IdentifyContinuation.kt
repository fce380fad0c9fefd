/*
 * Resumes a suspended identify step by rerunning the owner's runIdentify.
 */
package analytics2

class IdentifyContinuation(
    private val owner: IdentifyInterceptor
) {
    suspend fun resume() = owner.runIdentify()
}
