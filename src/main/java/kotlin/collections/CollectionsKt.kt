/*
 * Thin top-level wrappers over standard collection conversion, bulk add and remove, binary search,
 * drop, join, min/max, slice and sort. The bulk add and remove functions and s, t and u change
 * their argument in place. In k the buffer takes bit 1 of the mask, which moves separator, prefix,
 * postfix, limit and transform to bits 2, 4, 8, 16 and 64.
 */
@file:JvmName("CollectionsKt")
@file:JvmMultifileClass

package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentSet
import java.util.TreeSet
import kotlin.sequences.Sequence

fun A(list: ArrayList<Char>): CharArray = list.toCharArray()

fun <T> B(list: ArrayList<T>): HashSet<T> = list.toHashSet()

fun C(list: List<Int>): IntArray = list.toIntArray()

fun D(list: ArrayList<Long>): LongArray = list.toLongArray()

fun E(set: TreeSet<Any?>, transform: (List<Any?>) -> Any?) {
    // Passes each adjacent pair of the sorted set to transform, so {1, 2, 3} gives [1, 2] and then
    // [2, 3]. The list handed over is reused between calls, and the results are discarded.
    set.windowed(2, transform = transform)
}

fun a(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.addAll(elements)
}

fun b(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.addAll(elements)
}

fun c(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.addAll(elements)
}

/**
 * Returns a live reversed view, so later changes to list show through it.
 */
fun <T> d(list: ArrayList<T>): List<T> = list.asReversed()

/**
 * list[0, toIndex) must be sorted to agree with comparison, which returns zero on a match.
 */
fun <T> e(list: List<T>, toIndex: Int, comparison: (T) -> Int): Int = list.binarySearch(0, toIndex, comparison)

/**
 * Nulls count as smaller than any value, so they must sit at the front of the list.
 */
fun <T : Comparable<T>> f(list: List<T?>, element: T?): Int = list.binarySearch(element)

fun <T> g(list: List<T>, comparison: (T) -> Int): Int = list.binarySearch(comparison = comparison)

/**
 * Gives the size of a Collection, otherwise 10.
 */
fun h(iterable: Iterable<Any?>): Int = iterable.collectionSizeOrDefault(10)

/**
 * A negative count throws IllegalArgumentException, and a count at or above the size gives an
 * empty list.
 */
fun <T> i(count: Int, list: List<T>): List<T> = list.drop(count)

fun <T> j(list: List<T>): List<T> = list.dropLast(1)

// defaults: bit mask of the arguments that fall back to their default value
fun k(
    iterable: Iterable<Any?>,
    buffer: Appendable,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaults: Int,
): Appendable =
    iterable.joinTo(
        buffer,
        if ((defaults and 2) != 0) ", " else separator!!,
        if ((defaults and 4) != 0) "" else prefix!!,
        if ((defaults and 8) != 0) "" else postfix!!,
        if ((defaults and 16) != 0) -1 else 0,
        "...",
        if ((defaults and 64) != 0) null else transform,
    )

// defaults: bit mask of the arguments that fall back to their default value
fun l(
    iterable: Iterable<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaults: Int,
): String =
    iterable.joinToString(
        if ((defaults and 1) != 0) ", " else separator!!,
        if ((defaults and 2) != 0) "" else prefix!!,
        if ((defaults and 4) != 0) "" else postfix!!,
        if ((defaults and 8) != 0) -1 else 0,
        "...",
        if ((defaults and 32) != 0) null else transform,
    )

fun <T : Comparable<T>> m(list: List<T>): T? = list.maxOrNull()

fun <T : Comparable<T>> n(list: ArrayList<T>): T? = list.minOrNull()

/**
 * Drops every occurrence of each element found in elements; for example, [a, b, a] minus [a] gives
 * [b].
 */
fun o(list: ArrayList<Any?>, elements: ArrayList<Any?>): List<Any?> = list.minus(elements)

fun p(collection: MutableCollection<Any?>, elements: Iterable<Any?>) {
    collection.removeAll(elements)
}

fun q(collection: MutableCollection<Any?>, elements: Sequence<Any?>) {
    collection.removeAll(elements)
}

fun r(collection: MutableCollection<Any?>, elements: Array<Any?>) {
    collection.removeAll(elements)
}

fun s(list: MutableList<Any?>, predicate: (Any?) -> Boolean) {
    list.removeAll(predicate)
}

fun t(list: ArrayList<Any?>) {
    // Does nothing on an empty list.
    list.removeLastOrNull()
}

fun u(builder: PersistentSet.Builder<Any?>, elements: Iterable<Any?>) {
    builder.retainAll(elements)
}

fun <T> v(list: ArrayList<T>): List<T> = list.shuffled()

fun <T> w(list: List<T>, indices: List<Int>): List<T> = list.slice(indices)

fun <T : Comparable<T>> x(list: List<T>): List<T> = list.sorted()

fun <T : Comparable<T>> y(list: List<T>): List<T> = list.sortedDescending()

fun z(list: ArrayList<Boolean>): BooleanArray = list.toBooleanArray()
