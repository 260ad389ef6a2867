/*
 * Converts typed configs into the flat serializable record and gives each subclass its integer
 * type code; the JVM name fixes the facade class that Java callers see. The same code table drives
 * encoding here and decoding in toEditEntitySimpleConfigs, which keeps the two in step.
 */
@file:JvmName("EditEntitySimpleConfigsSerializableKt")

package serializable

import kotlin.reflect.KClass
import presentation.screen.editEntitySimple.EditEntitySimpleConfigs

fun EditEntitySimpleConfigs.toSerializable() : EditEntitySimpleConfigsSerializable {
    // Because this when is an expression with no else, it must cover every subclass; id is copied
    // only for the two New variants.
    return when (this) {
        is EditEntitySimpleConfigs.New.WithItemInfo -> EditEntitySimpleConfigsSerializable(
                type = EditEntitySimpleConfigs.New.WithItemInfo::class.getIntValue(),
                model = this.model.toSerializable(),
                newItemInfo = this.newItemInfo.toSerializable(),
                id = this.id
        )
        is EditEntitySimpleConfigs.New.WithData -> EditEntitySimpleConfigsSerializable(
                type = EditEntitySimpleConfigs.New.WithData::class.getIntValue(),
                model = this.model.toSerializable(),
                entityData = this.entityData,
                id = this.id
        )
        is EditEntitySimpleConfigs.Existing -> EditEntitySimpleConfigsSerializable(
                type = EditEntitySimpleConfigs.Existing::class.getIntValue(),
                item = this.item.toSerializable()
        )
    }
}

fun EditEntitySimpleConfigs.getIntValue(): Int {
    return this::class.getIntValue()
}

// Type code stored in the serialized form for each config subclass
fun <T: EditEntitySimpleConfigs> KClass<T>.getIntValue(): Int {
    // These numbers are stored in serialized data, so renumbering them makes stored data decode as
    // the wrong variant; any other class throws.
    return when (this) {
        EditEntitySimpleConfigs.New.WithItemInfo::class -> 0
        EditEntitySimpleConfigs.New.WithData::class -> 1
        EditEntitySimpleConfigs.Existing::class -> 2
        else -> throw IllegalArgumentException()
    }
}
