/*
 * Converts HabitSlot values and lists to HabitSlotSerializable and back, one element at a time.
 */
@file:JvmName("HabitSlotSerializableKt")

package serializable

import entity.EntityFB
import entity.EntityStoringData
import entity.support.habit.HabitSlot
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.Decryptor

fun HabitSlot.toSerializable() = HabitSlotSerializable(
        reminder = reminder?.toSerializable(),
        id = id,
        title = title,
        subtaskBinding = subtaskBinding.toSerializable(),
        actions = actions.map { it.toSerializable() }
)

/**
 * Each element goes through toHabitSlot, so a slot stored with an empty id comes back with a newly
 * generated id.
 */
fun List<HabitSlotSerializable>.toHabitSlotList(parent: EntityFB<*>, decryptor: Decryptor) = map {
    it.toHabitSlot()
}

/**
 * Maps slots one to one and keeps each id unchanged.
 */
fun List<HabitSlot>.toHabitSlotSerializableList(entity: EntityStoringData<*>, encryptor: Encryptor) = map {
    it.toSerializable()
}
