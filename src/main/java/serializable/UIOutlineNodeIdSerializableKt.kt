/*
 * Turns typed outline node ids into the flat serializable record, recursing through each mirror
 * path. It also maps each id class to the integer tag that toUIOutlineNodeId reads back.
 */
@file:JvmName("UIOutlineNodeIdSerializableKt")

package serializable

import kotlin.reflect.KClass
import value.UIOutlineNodeId

/**
 * Child leaves original at its null default, since decoding tag 2 reads only id and the path.
 */
fun UIOutlineNodeId.toSerializable(): UIOutlineNodeIdSerializable = when (this) {
    is UIOutlineNodeId.Node -> UIOutlineNodeIdSerializable(UIOutlineNodeId.Node::class.intValue, id)
    is UIOutlineNodeId.Mirror.Root -> UIOutlineNodeIdSerializable(
        UIOutlineNodeId.Mirror.Root::class.intValue,
        id,
        original,
        parentMirrorPath.map { it.toSerializable() }
    )
    is UIOutlineNodeId.Mirror.Child -> UIOutlineNodeIdSerializable(
        UIOutlineNodeId.Mirror.Child::class.intValue,
        id,
        parentMirrorPath = parentMirrorPath.map { it.toSerializable() }
    )
}

/**
 * This goes by the runtime class, so any class other than the three listed throws.
 */
val UIOutlineNodeId.intValue: Int
    get() = this::class.intValue

// Numeric tag stored in UIOutlineNodeIdSerializable.type
val <T : UIOutlineNodeId> KClass<T>.intValue: Int
    get() = when (this) {
        UIOutlineNodeId.Node::class -> 0
        UIOutlineNodeId.Mirror.Root::class -> 1
        UIOutlineNodeId.Mirror.Child::class -> 2
        else -> throw IllegalArgumentException()
    }
