/*
 * Single-argument callback whose fixed kind picks one branch, with target holding the object that
 * branch works on. Kinds 0, 2 and 4 fill a DescriptorBuilder with elements or annotations, and
 * kinds 1 and 3 format one element as "name: serialName". Kind 5 sets Compose semantics, kind 6
 * flags a LoadState, and any other kind passes an ArrayMap on to a receiver. Both target and p1
 * are cast without checks, so a kind paired with the wrong objects throws ClassCastException.
 * Every branch except 1 and 3 returns Unit.
 */
package app.cache

import androidx.collection.ArrayMap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.listeners.ArrayMapReceiver
import app.loading.LoadState
import app.serialization.builtins.BuiltinSerializers
import app.serialization.descriptors.ContextualKindHolder
import app.serialization.descriptors.Descriptor
import app.serialization.descriptors.DescriptorBuilder
import app.serialization.descriptors.DescriptorImpl
import app.serialization.support.GeneratedDescriptor
import app.serialization.support.ObjectValueSerializer
import app.serialization.support.StringValueSerializer
import app.serialization.support.TripleValueSerializer

class DispatchingFunction1(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      // Builds the polymorphic layout as a "type" string element followed by a "value" element.
      // The value element's name includes the base class's simple name, so a base class Shape
      // gives "kotlinx.serialization.Polymorphic<Shape>".
      0 -> {
        val builder = p1 as DescriptorBuilder
        val serializer = target as PolymorphicSerializer
        BuiltinSerializers.stringSerializer(String.Companion)
        DescriptorBuilder.element(builder, "type", StringValueSerializer.DESCRIPTOR)
        DescriptorBuilder.element(
          builder,
          "value",
          com.bumptech.glide.d.h(
            "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
            ContextualKindHolder.kind,
            emptyArray<Descriptor>()
          )
        )
        builder.annotations = serializer.subclasses
        Unit
      }
      // The index must lie within both elementNames and elementDescriptors or the lookup throws.
      // For example, name "id" with an element whose serial name is "Count" gives "id: Count".
      1 -> {
        val index = p1 as Int
        val descriptor = target as DescriptorImpl
        descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName()
      }
      2 -> {
        val builder = p1 as DescriptorBuilder
        builder.annotations = (target as ObjectValueSerializer).annotations
        Unit
      }
      3 -> {
        val index = p1 as Int
        val descriptor = target as GeneratedDescriptor
        descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName()
      }
      // The elements are declared in the order first, second, third, so they take indices 0, 1 and
      // 2.
      4 -> {
        val builder = p1 as DescriptorBuilder
        val serializer = target as TripleValueSerializer
        DescriptorBuilder.element(builder, "first", serializer.first.descriptor)
        DescriptorBuilder.element(builder, "second", serializer.second.descriptor)
        DescriptorBuilder.element(builder, "third", serializer.third.descriptor)
        Unit
      }
      // Used as a semantics block: target is the content description string, and the node is
      // announced with the image role.
      5 -> {
        val receiver = p1 as SemanticsPropertyReceiver
        receiver.contentDescription = target as String
        receiver.role = Role.Image
        Unit
      }
      6 -> {
        (target as LoadState).ioFailed = true
        Unit
      }
      else -> {
        (target as ArrayMapReceiver).receive(p1 as ArrayMap<*, *>)
        Unit
      }
    }
  }
}
