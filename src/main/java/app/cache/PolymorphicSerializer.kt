/*
 * Polymorphic serializer for baseClass whose descriptor is built on first access by
 * DispatchingSupplier kind 0.
 */
package app.cache

import app.serialization.descriptors.Descriptor
import app.serialization.support.PolymorphicSerializerBase
import kotlin.reflect.KClass

class PolymorphicSerializer(@JvmField val baseClass: KClass<*>) : PolymorphicSerializerBase() {
  @JvmField
  val subclasses: List<Annotation> = emptyList()

  /**
   * PUBLICATION lets racing first accesses each build a descriptor, but only one value is kept and
   * seen by all callers.
   */
  override val descriptor: Descriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
    DispatchingSupplier(this, 0).invoke() as Descriptor
  }

  override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
