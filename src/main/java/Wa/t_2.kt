package Wa

/**
 * One softly held slot per class: get(type) gives the class's [Z_2], made empty on first use.
 */
class t_2<T> : ClassValue<Z_2<T>>() {
    override fun computeValue(type: Class<*>): Z_2<T> = Z_2()
}
