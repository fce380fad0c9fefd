/*
 * Supplier returning the classifier of the first KType in types for every kind; an empty list
 * makes the lookup throw.
 */
package app.cache

import kotlin.reflect.KType

class TypeClassifierSupplier(@JvmField val types: List<*>, @JvmField val kind: Int) :
    () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> (types[0] as KType).classifier
      1 -> (types[0] as KType).classifier
      else -> (types[0] as KType).classifier
    }
  }
}
