/*
 * Describes a serializable singleton object as an OBJECT-kind structure whose single element
 * carries the descriptor's own serial name. Equality and hashing depend only on that name plus the
 * OBJECT kind, so any descriptor of that kind and name compares equal to this one.
 */
package kotlinx.serialization.internal

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeDecoder

@OptIn(SealedSerializationApi::class, ExperimentalSerializationApi::class)
class ObjectDescriptor(name: String) : SerialDescriptor {
    // The one element is the object's own name, as addElement(name) added it.
    override val serialName: String = name
    override val elementsCount: Int = 1
    override fun getElementName(index: Int): String = serialName
    /**
     * Only an exact match of the serial name maps to element 0; every other name yields
     * UNKNOWN_NAME.
     */
    override fun getElementIndex(name: String): Int = if (name == serialName) 0 else CompositeDecoder.UNKNOWN_NAME
    override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
    override fun isElementOptional(index: Int): Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptor) return false
        // Kind is compared by identity, relying on StructureKind.OBJECT being a single shared
        // instance.
        if (other.kind !== StructureKind.OBJECT) return false
        return serialName == other.serialName
    }

    override val kind: SerialKind = StructureKind.OBJECT

    override fun hashCode(): Int {
        return serialName.hashCode()
    }

    override fun toString(): String {
        return "$serialName()"
    }

    /**
     * The element describes the object itself, so this returns the same descriptor whatever the
     * index.
     */
    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return this
    }
}
