/*
 * Converts each EditScheduledItemConfigs subtype into the flat serializable record and assigns
 * each subtype its numeric tag. toSerializable fills only the fields that subtype has, leaves the
 * rest null and stamps the tag from getIntValue. The serializable class decodes with the same
 * tags, so the numbers in getIntValue must stay unchanged for JSON already written to read back.
 */
package serializable

import presentation.screen.editScheduledItem.EditScheduledItemConfigs
import kotlin.reflect.KClass

fun EditScheduledItemConfigs.toSerializable(): EditScheduledItemConfigsSerializable {
    return when (this) {
        is EditScheduledItemConfigs.Existing -> EditScheduledItemConfigsSerializable(
            type = getIntValue(EditScheduledItemConfigs.Existing::class),
            identifier = identifier.toSerializable()
        )
        is EditScheduledItemConfigs.New.ForParent -> EditScheduledItemConfigsSerializable(
            type = getIntValue(EditScheduledItemConfigs.New.ForParent::class),
            itemType = type.toSerializable(),
            parent = parent.toSerializable(),
            newItemInfo = newItemInfo.toSerializable(),
            draft = draft?.toSerializable()
        )
        is EditScheduledItemConfigs.New.Quick -> EditScheduledItemConfigsSerializable(
            type = getIntValue(EditScheduledItemConfigs.New.Quick::class),
            itemType = type.toSerializable(),
            newItemInfo = newItemInfo.toSerializable(),
            draft = draft?.toSerializable()
        )
    }
}

/**
 * Uses the runtime class, so only an instance of exactly one of the three mapped classes gets a
 * tag.
 */
fun EditScheduledItemConfigs.getIntValue(): Int = getIntValue(this::class)

// Stable numeric tag for each configs subtype, used as the serialized "type".
fun <T : EditScheduledItemConfigs> getIntValue(kClass: KClass<T>): Int {
    // Matching is by KClass equality, so a subclass of a mapped type does not match and falls
    // through to the throwing else.
    return when (kClass) {
        EditScheduledItemConfigs.Existing::class -> 0
        EditScheduledItemConfigs.New.ForParent::class -> 1
        EditScheduledItemConfigs.New.Quick::class -> 2
        else -> throw IllegalArgumentException()
    }
}
