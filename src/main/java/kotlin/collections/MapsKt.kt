/*
 * Thin wrappers over standard map building and conversion calls.
 */
@file:JvmName("MapsKt")
@file:JvmMultifileClass

package kotlin.collections

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap
import java.util.SortedMap
import kotlin.sequences.Sequence

/**
 * Returns a new map; if the pair's key already exists, its value is replaced.
 */
fun <K, V> a(map: LinkedHashMap<K, V>, pair: Pair<K, V>): Map<K, V> = map.plus(pair)

fun <K, V> b(builder: PersistentMap.Builder<K, V>, pairs: Iterable<Pair<K, V>>) {
    builder.putAll(pairs)
}

fun <K, V> c(builder: PersistentMap.Builder<K, V>, pairs: Sequence<Pair<K, V>>) {
    builder.putAll(pairs)
}

fun <K, V> d(builder: PersistentMap.Builder<K, V>, pairs: Array<Pair<K, V>>) {
    builder.putAll(pairs)
}

/**
 * Fills and returns destination; for duplicate keys the last pair wins.
 */
fun <K, V> e(pairs: List<Pair<K, V>>, destination: LinkedHashMap<K, V>): Map<K, V> = pairs.toMap(destination)

/**
 * Keys that the comparator rates as equal collapse into a single entry.
 */
fun <K, V> f(map: LinkedHashMap<K, V>, comparator: Comparator<in K>): SortedMap<K, V> = map.toSortedMap(comparator)
