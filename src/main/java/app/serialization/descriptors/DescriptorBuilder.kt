package app.serialization.descriptors

/** Collects the elements and annotations of a descriptor before it is built. */
class DescriptorBuilder(@JvmField val serialName: String) {

    var annotations: List<Annotation> = emptyList()

    @JvmField
    val elementNames: MutableList<String> = ArrayList()

    @JvmField
    val elementDescriptors: MutableList<Descriptor> = ArrayList()

    companion object {
        /** Adds the element [elementName]; each name may be added once. */
        @JvmStatic
        fun element(builder: DescriptorBuilder, elementName: String, descriptor: Descriptor) {
            require(elementName !in builder.elementNames) {
                "Element with name '$elementName' is already registered in ${builder.serialName}"
            }
            builder.elementNames.add(elementName)
            builder.elementDescriptors.add(descriptor)
        }
    }
}
