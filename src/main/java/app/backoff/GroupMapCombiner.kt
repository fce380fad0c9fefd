package app.backoff

import app.reflect.mergeGroups

/**
 * Combiners for nested group and property maps.
 *
 * - [IDENTITY] returns the first map unchanged.
 * - [PROPERTIES_MERGE], [PLUS_MERGE] and [DEFAULT_MERGE] return the second map
 *   with the first map's entries put over it.
 * - [GROUP_NAME_MERGE] merges both maps with [mergeGroups], passing
 *   [PROPERTIES_MERGE] along.
 */
internal class GroupMapCombiner private constructor(private val kind: Int) :
    Function2<Map<Any?, Any?>?, Map<Any?, Any?>?, Any?> {
    /**
     * Every kind except 0 throws NullPointerException when either map is null. Kind 0 may return
     * null.
     */
    override fun invoke(p1: Map<Any?, Any?>?, p2: Map<Any?, Any?>?): Any? = when (kind) {
        0 -> p1
        // On duplicate keys p1 wins, so {a=1} over {a=2, b=3} gives {a=1, b=3}.
        1 -> p2!! + p1!!
        2 -> mergeGroups(p1!!, p2!!, PROPERTIES_MERGE)
        3 -> p2!! + p1!!
        else -> p2!! + p1!!
    }

    companion object {
        val IDENTITY = GroupMapCombiner(0)
        val PROPERTIES_MERGE = GroupMapCombiner(1)
        val GROUP_NAME_MERGE = GroupMapCombiner(2)
        val PLUS_MERGE = GroupMapCombiner(3)
        val DEFAULT_MERGE = GroupMapCombiner(4)
    }
}
