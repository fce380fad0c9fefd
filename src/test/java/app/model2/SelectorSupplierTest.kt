package app.model2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SelectorSupplierTest {

    @Test
    fun nullPayloadKeepsTheSerializerFromSelectorFive() {
        assertSame(NullPayloadSerializer, NullPayload.INSTANCE.serializer())
        assertSame(SelectorSupplier(5).invoke(), NullPayload.INSTANCE.serializer())
    }

    @Test
    fun elementDescriptorDefersEachKindToItsSelector() {
        val element = AbstractModel.Companion.serializer().descriptor
        val expected = listOf(
            AbstractPayload.Companion.serializer().descriptor,
            NullPayload.INSTANCE.serializer().descriptor,
            ServiceSerializer.ALT_INSTANCE,
            StatusCompanion().serializer().descriptor,
            DefaultCompanion().serializer().descriptor,
        )

        assertEquals(5, element.elementsCount())
        for (index in 0 until 5) {
            assertSame(expected[index], SelectorSupplier(index).invoke())
            assertEquals(expected[index].serialName(), element.getElementDescriptor(index).serialName())
        }
        // The object's values and the array's items are elements again.
        assertSame(element, element.getElementDescriptor(3).getElementDescriptor(1))
        assertSame(element, element.getElementDescriptor(4).getElementDescriptor(0))
    }
}
