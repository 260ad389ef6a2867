/*
 * Converts AddNewEntityConfig values to and from a serializable form that holds the variant as an
 * Int plus a serializable newItemInfo. Both directions rely on the KClass intValue table at the
 * bottom of the file.
 */
package serializable

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

import presentation.screen.addNewEntity.AddNewEntityConfig

import kotlin.reflect.KClass

@Serializable
data class AddNewEntityConfigSerializable (val type: Int, val newItemInfo: NewItemInfoSerializable) {
    /**
     * Encodes this object with its generated serializer through the shared JSON component.
     */
    fun stringify() = JSON.stringify(serializer(), this)

    fun toAddNewEntityConfig(): AddNewEntityConfig {
        return when(type) {
            // Type 0 is Habit's class value, so it rebuilds a Habit; every other value throws.
            AddNewEntityConfig.Habit::class.intValue -> AddNewEntityConfig.Habit(newItemInfo.toNewItemInfo())
            else -> throw IllegalArgumentException("AddNewEntityConfigSerializable toAddNewEntityConfig with type $type")
        }
    }
}

fun AddNewEntityConfig.toSerializable(): AddNewEntityConfigSerializable {
    return when (this) {
        is AddNewEntityConfig.Habit -> AddNewEntityConfigSerializable(
            AddNewEntityConfig.Habit::class.intValue,
            newItemInfo.toSerializable()
        )
    }
}

/**
 * Uses the instance's runtime class, so a Habit instance yields 0.
 */
val AddNewEntityConfig.intValue: Int
    get() = this::class.intValue

// Only Habit configs have a serialized type value.
val <T: AddNewEntityConfig> KClass<T>.intValue: Int
    get() = when (this) {
        // Matches by class identity; any other class throws an IllegalArgumentException with no
        // message.
        AddNewEntityConfig.Habit::class -> 0
        else -> throw IllegalArgumentException()
    }
