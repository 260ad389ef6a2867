/*
 * Encodes objective types as integer codes: an instance maps through its class, and the class maps
 * to a fixed number, Single to 0 and Repeatable to 1.
 */
@file:JvmName("ObjectiveTypeSerializableKt")

package serializable

import entity.support.objective.ObjectiveType
import kotlin.reflect.KClass

fun ObjectiveType.toSerializable(): ObjectiveTypeSerializable {
    return when (this) {
        is ObjectiveType.Single -> ObjectiveTypeSerializable(ObjectiveType.Single::class.intValue)
        is ObjectiveType.Repeatable -> ObjectiveTypeSerializable(ObjectiveType.Repeatable::class.intValue)
    }
}

val ObjectiveType.intValue get() = this::class.intValue

val <T: ObjectiveType> KClass<T>.intValue: Int
    get() {
        // Compares class objects by equality, so any ObjectiveType subclass other than these two
        // throws.
        return when (this) {
            ObjectiveType.Single::class -> 0
            ObjectiveType.Repeatable::class -> 1
            else -> {throw IllegalArgumentException()}
        }
    }
