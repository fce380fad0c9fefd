package app.config2

/**
 * The feature flags of the experiments client, as one variant per flag key. There is no flag
 * service behind it: flags come from [initialFlags] and from the locally stored flags in
 * [storage] only.
 *
 * @property timeoutMillis The time an evaluation may take, passed on by callers that have none.
 */
public class FeatureFlagStore(
    val initialFlags: Map<String, Variant>,
    val storage: MutableMap<String, Variant>,
    val timeoutMillis: Long,
) {

    /** The user of the last evaluation; null before the first. */
    @Volatile
    var user: ExperimentUser? = null

    /** The flags in force, as merged by [mergeInitialFlagsWithStorage]. */
    @Volatile
    var flags: Map<String, Variant> = initialFlags

    /**
     * Evaluates the flags for [user] and returns them. No request is sent, so [timeoutMillis] and
     * [retry] change nothing: the result is the flags in force.
     */
    fun evaluate(user: ExperimentUser, timeoutMillis: Long, retry: Boolean): Map<String, Variant> {
        this.user = user
        return flags
    }

    companion object {
        /** A stored flag wins over an initial flag with the same key. */
        @JvmStatic
        fun mergeInitialFlagsWithStorage(store: FeatureFlagStore) {
            store.flags = store.initialFlags + store.storage
        }
    }
}
