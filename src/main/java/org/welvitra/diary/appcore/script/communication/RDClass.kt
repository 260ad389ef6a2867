/*
 * Models a generated class with its properties and an optional enclosing sealed parent, and
 * derives a flattened Dart name and a dotted Kotlin name from that link. write emits one Kotlin
 * mapOf entry per property.
 */
package org.welvitra.diary.appcore.script.communication

import java.io.OutputStream

data class RDClass(var className: String, val properties: MutableList<Property> = mutableListOf(),
                   var parentSealedClass: RDClass? = null, var insideParent: Boolean = false) {

    /**
     * Example: Added inside Event gives EventAdded here and Event.Added below; insideParent needs
     * a non-null parent or the !! throws.
     */
    val dartClassName: String
    get() = if (insideParent) parentSealedClass!!.className + className else className

    val kotlinClassName: String
    get() = if (insideParent) parentSealedClass!!.className + "." + className else className

    fun write(out: OutputStream) {
        properties.forEach {
                // The last entry omits the comma so the emitted argument list stays valid.
                val suffix = if (properties.indexOf(it) == properties.size - 1) "" else ","
                val line = "                \"${it.name}\" to ${it.name}${it.type.kotlinTextToConvertObjectToChannelSupportType()}$suffix\n"
                out.write(line.toByteArray())
            }
    }

    fun isObject() = properties.isEmpty()

    val hasParent get() = parentSealedClass != null

    val allPropertiesIncludedFromParent get() = properties + (parentSealedClass?.properties ?: listOf())

    fun isChildOf(parent: RDClass): Boolean {
        return parentSealedClass == parent || (parentSealedClass?.isChildOf(parent)?:false)
    }
}
