/*
 * Builds serializable scheduler data by converting each field with its own toSerializable; a null
 * repeat, parent or overduePolicy stays null. The arguments are positional, so their order must
 * match the constructor.
 */
@file:JvmName("SchedulerDataSerializableKt")

package serializable

import entity.entityData.SchedulerData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun SchedulerData.toSerializable() = SchedulerDataSerializable(
        dateCreated.noTzMillis,
        order,
        organizers.map { it.toSerializable() },
        type.toSerializable(),
        state.toSerializable(),
        itemInfo.toSerializable(),
        repeat?.toSerializable(),
        parent?.toSerializable(),
        perTimeframeStartingDate.toSerializable(),
        overduePolicy?.toSerializable()
)
