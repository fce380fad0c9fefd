package Wa

import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * A type argument as a cache key. Two keys are equal when their types are equal and their
 * classifiers are classes with the same Java class.
 */
class P_2(private val origin: KType) {
    override fun equals(other: Any?): Boolean {
        if (other !is P_2) return false
        if (origin != other.origin) return false
        val classifier = origin.classifier
        val otherClassifier = other.origin.classifier
        if (classifier !is KClass<*> || otherClassifier !is KClass<*>) return false
        return classifier.java == otherClassifier.java
    }

    override fun hashCode(): Int = origin.hashCode()
}
