package kotlinx.serialization.internal

import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.SerialKind
import kotlinx.serialization.UnionKind

class ObjectDescriptor(name: String) : SerialClassDescImpl(name) {
    init {
        addElement(name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptor) return false
        // Any descriptor of object kind with the same name counts as equal, so hashCode must hash
        // the name alone.
        if (other.kind !== UnionKind.OBJECT) return false
        return name == other.name
    }

    override val kind: SerialKind = UnionKind.OBJECT

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "$name()"
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return this
    }
}
