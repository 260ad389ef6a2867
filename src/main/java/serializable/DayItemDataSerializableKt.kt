/*
 * Converts a domain DayItemData into its serializable mirror, the reverse of toDayItemData.
 */
@file:JvmName("DayItemDataSerializableKt")

package serializable

import entity.entityData.DayItemData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun DayItemData.toSerializable(): DayItemDataSerializable {
    // A null dayStructure is passed through as null.
    return DayItemDataSerializable(
        dateCreated = this.dateCreated.noTzMillis,
        date = this.date.toSerializable(),
        dayStructure = this.dayStructure?.toSerializable()
    )
}
