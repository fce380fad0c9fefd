/*
 * Thin top-level wrappers over standard array binary search, copyInto, fill, join and range sort.
 * Several take a defaults bit mask, where each set bit swaps one parameter for its usual default.
 * In i, j and k, bit 2 sets destinationOffset to 0 and bit 8 sets endIndex to source.size, so a
 * 5-element source with mask 10 is copied whole to destination[0..4]. In r and s, bits 1, 2 and 4
 * give ", ", "" and "" for the separator, prefix and postfix, bit 8 removes the element limit and
 * bit 32 drops transform. A clear bit needs its string to be non-null.
 */
@file:JvmName("ArraysKt")
@file:JvmMultifileClass

package kotlin.collections

/**
 * The array must be sorted. The result is the index, or -(insertion point) - 1; for example,
 * searching 4f in [1f, 3f, 5f] gives -3.
 */
fun a(array: FloatArray, element: Float): Int = array.binarySearch(element)

/**
 * Copies source[startIndex, endIndex) into destination from destinationOffset. Bad bounds throw,
 * and overlapping ranges within one array still copy correctly.
 */
fun b(source: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun c(source: FloatArray, destination: FloatArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun d(source: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun e(source: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun f(source: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, destinationOffset, startIndex, endIndex)
}

fun g(source: ByteArray, destination: ByteArray, startIndex: Int, endIndex: Int) {
    source.copyInto(destination, startIndex = startIndex, endIndex = endIndex)
}

/**
 * Copies the whole source starting at destinationOffset, so it must fit in what is left of
 * destination.
 */
fun h(source: LongArray, destination: LongArray, destinationOffset: Int) {
    source.copyInto(destination, destinationOffset)
}

// defaults: bit mask of the arguments that fall back to their default value
fun i(source: FloatArray, destination: FloatArray, destinationOffset: Int, endIndex: Int, defaults: Int): FloatArray =
    source.copyInto(
        destination,
        if ((defaults and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaults and 8) != 0) source.size else endIndex,
    )

// defaults: bit mask of the arguments that fall back to their default value
fun j(source: IntArray, destination: IntArray, destinationOffset: Int, endIndex: Int, defaults: Int): IntArray =
    source.copyInto(
        destination,
        if ((defaults and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaults and 8) != 0) source.size else endIndex,
    )

// defaults: bit mask of the arguments that fall back to their default value
fun k(source: Array<Any?>, destination: Array<Any?>, destinationOffset: Int, endIndex: Int, defaults: Int): Array<Any?> =
    source.copyInto(
        destination,
        if ((defaults and 2) != 0) 0 else destinationOffset,
        0,
        if ((defaults and 8) != 0) source.size else endIndex,
    )

/**
 * Returns a new list without the first two elements; an array of two or fewer gives an empty list.
 */
fun l(array: Array<Any?>): List<Any?> = array.drop(2)

fun m(array: FloatArray) {
    array.fill(0.0f)
}

// defaults: bit mask of the arguments that fall back to their default value
fun n(array: IntArray, element: Int, toIndex: Int, defaults: Int) {
    // Fills from index 0 up to toIndex, or to the end when bit 4 is set. For example, size 4,
    // element 7, toIndex 2 and mask 0 set only indices 0 and 1.
    array.fill(element, 0, if ((defaults and 4) != 0) array.size else toIndex)
}

fun o(array: LongArray) {
    array.fill(-9187201950435737472L)
}

fun p(array: Array<Any?>, element: Any?) {
    // Every slot ends up holding the same reference, not copies.
    array.fill(element)
}

fun q(array: Array<Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
    // Keeps the default ", " separator, so [1, 2] appends "<1, 2>". With a null transform,
    // elements are appended in their string form.
    array.joinTo(builder, prefix = "<", postfix = ">", transform = transform)
}

// defaults: bit mask of the arguments that fall back to their default value
fun r(
    array: ByteArray,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Byte) -> CharSequence)?,
    defaults: Int,
): String =
    array.joinToString(
        if ((defaults and 1) != 0) ", " else separator!!,
        if ((defaults and 2) != 0) "" else prefix!!,
        if ((defaults and 4) != 0) "" else postfix!!,
        if ((defaults and 8) != 0) -1 else 0,
        "...",
        if ((defaults and 32) != 0) null else transform,
    )

// defaults: bit mask of the arguments that fall back to their default value
fun s(
    array: Array<Any?>,
    separator: String?,
    prefix: String?,
    postfix: String?,
    transform: ((Any?) -> CharSequence)?,
    defaults: Int,
): String =
    array.joinToString(
        if ((defaults and 1) != 0) ", " else separator!!,
        if ((defaults and 2) != 0) "" else prefix!!,
        if ((defaults and 4) != 0) "" else postfix!!,
        if ((defaults and 8) != 0) -1 else 0,
        "...",
        if ((defaults and 32) != 0) null else transform,
    )

fun t(array: FloatArray, toIndex: Int) {
    // Sorts only [0, toIndex) in ascending order. A toIndex above the size throws, and later
    // elements stay where they are.
    array.sort(0, toIndex)
}

fun u(array: IntArray, toIndex: Int) {
    array.sort(0, toIndex)
}

fun v(array: LongArray, toIndex: Int) {
    array.sort(0, toIndex)
}

fun w(array: FloatArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

fun x(array: IntArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

fun y(array: LongArray, toIndex: Int) {
    array.sortDescending(0, toIndex)
}

fun z(array: Array<Any?>, comparator: Comparator<in Any?>, toIndex: Int) {
    // Stable sort of [0, toIndex) by comparator, so equal elements keep their order.
    array.sortWith(comparator, 0, toIndex)
}
