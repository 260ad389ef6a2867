/*
 * Gives each CollectionGroupOption subtype an integer tag and builds the serializable form from a
 * value, using the same tags that CollectionGroupOptionSerializable decodes.
 */
package serializable

import value.CollectionGroupOption
import kotlin.reflect.KClass

val CollectionGroupOption.intValue: Int
    get() = this::class.intValue

/**
 * Property maps to 0 and CompletableState to 1; any other class throws IllegalArgumentException.
 */
val <T: CollectionGroupOption> KClass<T>.intValue: Int
    get() = when (this) {
        CollectionGroupOption.Property::class -> 0
        CollectionGroupOption.CompletableState::class -> 1
        else -> throw IllegalArgumentException()
    }

/**
 * Only the Property branch carries propertyId; for CompletableState the field keeps its default of
 * null.
 */
fun CollectionGroupOption.toSerializable(): CollectionGroupOptionSerializable {
    return when (this) {
        is CollectionGroupOption.Property -> {
            CollectionGroupOptionSerializable(CollectionGroupOption.Property::class.intValue, propertyId)
        }
        is CollectionGroupOption.CompletableState -> {
            CollectionGroupOptionSerializable(CollectionGroupOption.CompletableState::class.intValue)
        }
    }
}
