/*
 * Decodes a ScheduledDateItemModifier from its serializable record, converting each present field
 * with its own converter and keeping null for any field the record leaves out.
 */
package serializable

import entity.Media
import entity.Organizer
import entity.support.dateScheduler.ScheduledDateItemModifier
import kotlinx.serialization.Serializable

/**
 * Serializable form of ScheduledDateItemModifier: every field is optional, a null one is left
 * alone when the modifier is applied.
 */
@Serializable
data class ScheduledDateItemModifierSerializable(
        val title: String? = null,
        val organizers: List<ItemSerializable>? = null,
        val swatch: SwatchSerializable? = null,
        val textNote: String? = null,
        val completableItems: List<CompletableItemSerializable>? = null,
        val medias: List<ItemSerializable>? = null,
        val timeOfDay: TimeOfDaySerializable? = null,
        val reminderTimes: List<TaskReminderSerializable>? = null
) {
    /**
     * ?.map keeps an absent list null while an empty list becomes an empty one, so the two stay
     * distinct; organizers are typed as Organizer and medias as Media.
     */
    fun toScheduledDateItemModifier() = ScheduledDateItemModifier(
            title = title,
            organizers = organizers?.map { it.toItem<Organizer>() },
            swatch = swatch?.toSwatch(),
            textNote = textNote,
            completableItems = completableItems?.map { it.toCompletableItem() },
            medias = medias?.map { it.toItem<Media>() },
            timeOfDay = timeOfDay?.toTimeOfDay(),
            reminderTimes = reminderTimes?.map { it.toTaskReminder() }
    )
}
