package serializable

import kotlinx.serialization.Serializable
import value.UserAction

/**
 * The serializable form of [UserAction] (the edit user action screen's configs and its LoadEvent).
 * One flat shape holds every kind: type picks the kind (NewEntry 0, NewTextNote 1, ViewEntity 2,
 * LaunchUrl 3, NewCollectionItem 4, ViewStatistics 5, AddHabitCompletions 6, AddTrackingRecord 7)
 * and only that kind's fields are read; a missing required field fails at its !!.
 */
@Serializable
data class UserActionSerializable(
        val type: Int,
        val template: String? = null,
        val organizers: List<ItemSerializable> = emptyList(),
        val entity: ItemSerializable? = null,
        val url: String? = null,
        val collection: String? = null,
        val range: DynamicRangeSerializable? = null,
        val habit: String? = null,
        val completions: Double? = null,
        val tracker: String? = null
) {
    fun toUserAction(): UserAction {
        return when (type) {
            0 -> UserAction.NewEntry(template, organizers.map { it.toItem() })
            1 -> UserAction.NewTextNote(template, organizers.map { it.toItem() })
            2 -> UserAction.ViewEntity(entity!!.toItem())
            3 -> UserAction.LaunchUrl(url!!)
            4 -> UserAction.NewCollectionItem(collection!!)
            5 -> UserAction.ViewStatistics(range!!.toDynamicRange())
            6 -> UserAction.AddHabitCompletions(habit!!, completions)
            7 -> UserAction.AddTrackingRecord(tracker!!, organizers.map { it.toItem() })
            else -> throw IllegalArgumentException("UserActionSerializable toUserAction with type $type")
        }
    }
}
