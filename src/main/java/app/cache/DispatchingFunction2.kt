/*
 * Two-argument callback whose kind picks the branch. Kinds 0 and 1 look up a serializer for a
 * class and its type arguments, and kind 1 also wraps the result as nullable. Kinds 2 and 3 return
 * Unit. Any other kind copies the current selected marker and camera target of the MapViewState
 * passed as p2 into a MapViewSnapshot.
 */
package app.cache

import app.map.MapViewSnapshot
import app.map.MapViewState
import app.serialization.builtins.BuiltinSerializers
import app.serialization.lookup.SerializerLookup
import app.serialization.modules.SerializerModules
import kotlin.reflect.KClass

class DispatchingFunction2(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val type = p1 as KClass<*>
        val types = p2 as List<*>
        // If serializersForTypes returns null, the !! throws NullPointerException instead of the
        // branch returning null.
        val serializers = SerializerLookup.serializersForTypes(SerializerModules.empty, types, true)!!
        SerializerLookup.parametrizedSerializerOrNull(type, serializers, TypeClassifierSupplier(types, 0))
      }
      1 -> {
        val type = p1 as KClass<*>
        val types = p2 as List<*>
        val serializers = SerializerLookup.serializersForTypes(SerializerModules.empty, types, true)!!
        // When no parametrized serializer is found, ?.let skips the nullable wrapper and the
        // branch returns null.
        SerializerLookup.parametrizedSerializerOrNull(type, serializers, TypeClassifierSupplier(types, 1))
          ?.let { BuiltinSerializers.nullable(it) }
      }
      2 -> {
        Unit
      }
      3 -> {
        Unit
      }
      else -> {
        // p1 is ignored here; only the state's current values are read, at the moment of the call.
        val mapViewState = p2 as MapViewState
        MapViewSnapshot(
          mapViewState.selectedMarker.value,
          mapViewState.cameraTarget.value
        )
      }
    }
  }
}
