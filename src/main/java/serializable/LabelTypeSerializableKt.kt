/*
 * Maps LabelType to integer codes for LabelTypeSerializable, with every path reading the class
 * table below.
 */
package serializable

import kotlin.reflect.KClass
import value.LabelType

fun LabelType.toSerializable(): LabelTypeSerializable {
    return when (this) {
        is LabelType.Global -> LabelTypeSerializable(LabelType.Global::class.getIntValue())
        is LabelType.Private -> LabelTypeSerializable(LabelType.Private::class.getIntValue())
    }
}

fun LabelType.getIntValue(): Int {
    return this::class.getIntValue()
}

/**
 * Only Global (0) and Private (1) match; any other class throws IllegalArgumentException.
 */
fun <T : LabelType> KClass<T>.getIntValue(): Int {
    return when (this) {
        LabelType.Global::class -> 0
        LabelType.Private::class -> 1
        else -> throw IllegalArgumentException()
    }
}
