@file:JvmName("UserActionSerializableKt")

package serializable

import value.UserAction

/**
 * The inverse of [UserActionSerializable.toUserAction]: the kind's type number and only that
 * kind's fields.
 */
fun UserAction.toSerializable(): UserActionSerializable = when (this) {
    is UserAction.NewEntry -> UserActionSerializable(0, template = template, organizers = organizers.map { it.toSerializable() })
    is UserAction.NewTextNote -> UserActionSerializable(1, template = template, organizers = organizers.map { it.toSerializable() })
    is UserAction.ViewEntity -> UserActionSerializable(2, entity = entity.toSerializable())
    is UserAction.LaunchUrl -> UserActionSerializable(3, url = url)
    is UserAction.NewCollectionItem -> UserActionSerializable(4, collection = collection)
    is UserAction.ViewStatistics -> UserActionSerializable(5, range = range.toSerializable())
    is UserAction.AddHabitCompletions -> UserActionSerializable(6, habit = habit, completions = completions)
    is UserAction.AddTrackingRecord -> UserActionSerializable(7, tracker = tracker, organizers = organizers.map { it.toSerializable() })
}
