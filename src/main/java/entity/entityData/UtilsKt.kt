/*
 * Serializes organizer entity data to a string by matching its concrete class and calling that
 * type's toSerializable().stringify().
 */
package entity.entityData

import entity.Organizer
import entity.support.OrganizerEntityData

import serializable.toSerializable

fun OrganizerEntityData<out Organizer>.stringify(): String {
    // Only the ten listed classes are handled; any other implementation throws
    // IllegalArgumentException, so a new organizer type needs its own branch here.
    return when(this) {
        is ProjectData -> toSerializable().stringify()
        is ActivityData -> toSerializable().stringify()
        is AreaData -> toSerializable().stringify()
        is LabelData -> toSerializable().stringify()
        is PersonData -> toSerializable().stringify()
        is PlaceData -> toSerializable().stringify()
        is TaskData -> toSerializable().stringify()
        is GoalData -> toSerializable().stringify()
        is TrackerData -> toSerializable().stringify()
        is HabitData -> toSerializable().stringify()
        else -> throw IllegalArgumentException("Unsupported EntityData type: $this")
    }
}
