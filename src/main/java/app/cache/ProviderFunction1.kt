/*
 * One-argument provider whose kind picks the branch. Kinds 0 and 1 find a serializer for a class:
 * the compiled one if present, otherwise a PolymorphicSerializer when the class counts as
 * polymorphic. Kind 1 also wraps the result as nullable. Kind 3 declares the five JSON element
 * kinds, kind 4 renders a map entry as text, and kind 6 returns its argument unchanged. Kinds 2, 5
 * and 7 to 10 return Unit. Any other kind rebuilds a MapViewState from a MapViewSnapshot.
 */
package app.cache

import app.json.JsonStrings
import app.map.MapViewSnapshot
import app.map.MapViewState
import app.model2.DeferredDescriptor
import app.model2.SelectorSupplier as JsonDescriptorSupplier
import app.serialization.builtins.BuiltinSerializers
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.lookup.SerializerLookup
import app.serialization.support.SerializationSupport
import kotlin.reflect.KClass

class ProviderFunction1(@JvmField val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val type = p1 as KClass<*>
        // The result is null when there is no compiled serializer and the class is not
        // polymorphic.
        SerializerLookup.compiledSerializerOrNull(type)
          ?: if (SerializationSupport.isPolymorphicClass(type)) PolymorphicSerializer(type) else null
      }
      1 -> {
        val type = p1 as KClass<*>
        val serializer = SerializerLookup.compiledSerializerOrNull(type)
          ?: if (SerializationSupport.isPolymorphicClass(type)) PolymorphicSerializer(type) else null
        serializer?.let { BuiltinSerializers.nullable(it) }
      }
      2 -> {
        Unit
      }
      3 -> {
        val builder = p1 as DescriptorBuilder
        // Each element gets its own DeferredDescriptor over a SelectorSupplier numbered 0 to 4, in
        // the same order the elements are declared.
        DescriptorBuilder.element(builder, "JsonPrimitive", DeferredDescriptor(JsonDescriptorSupplier(0)))
        DescriptorBuilder.element(builder, "JsonNull", DeferredDescriptor(JsonDescriptorSupplier(1)))
        DescriptorBuilder.element(builder, "JsonLiteral", DeferredDescriptor(JsonDescriptorSupplier(2)))
        DescriptorBuilder.element(builder, "JsonObject", DeferredDescriptor(JsonDescriptorSupplier(3)))
        DescriptorBuilder.element(builder, "JsonArray", DeferredDescriptor(JsonDescriptorSupplier(4)))
        Unit
      }
      4 -> {
        val entry = p1 as Map.Entry<*, *>
        val key = entry.key as String
        val value = entry.value
        // The key goes through JsonStrings.appendQuoted, then a colon, then the value's
        // toString(). A null value is written as the text null.
        buildString {
          JsonStrings.appendQuoted(this, key)
          append(':')
          append(value)
        }
      }
      5 -> {
        Unit
      }
      6 -> {
        p1
      }
      7 -> {
        Unit
      }
      8 -> {
        Unit
      }
      9 -> {
        Unit
      }
      10 -> {
        Unit
      }
      else -> {
        val snapshot = p1 as MapViewSnapshot
        // Does the reverse of the snapshot branch in DispatchingFunction2: a fresh state gets the
        // saved selected marker and camera target.
        val mapViewState = MapViewState()
        mapViewState.selectedMarker.value = snapshot.selectedMarker
        mapViewState.cameraTarget.value = snapshot.cameraTarget
        mapViewState
      }
    }
  }
}
