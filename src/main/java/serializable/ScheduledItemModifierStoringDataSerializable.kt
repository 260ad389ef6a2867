/*
 * Converts a ScheduledItemModifier to and from a nullable, serializable record used for stored
 * data. Encoding maps each present field through its own toSerializable or
 * toStoringDataSerializable, and decoding maps them back. Decoding also accepts the separate
 * labels and place fields, which encoding never writes.
 */
package serializable

import entity.support.Item
import entity.Organizer
import entity.support.toItem
import entity.support.dateScheduler.ScheduledItemModifier

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.Encryptor
import data.getJIFiles
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import kotlinx.serialization.Serializable
import utils.tryOrNull

/**
 * Null source fields stay null, and labels and place are always left null here. As a result,
 * decoding takes the organizers branch whenever organizers was present.
 */
fun ScheduledItemModifier.toStoringDataSerializable(encryptor: Encryptor?): ScheduledItemModifierStoringDataSerializable {
    return ScheduledItemModifierStoringDataSerializable(
            title = title,
            organizers = organizers?.map { it.toSerializable() },
            swatch = swatch?.let { it.toSerializable() },
            textNote = textNote,
            subTasks = completableItems?.map { it.toStoringDataSerializable() },
            medias = medias?.map { it.toItem(JIFileModel).toSerializable() },
            timeOfDay = timeOfDay?.let { it.toSerializable() },
            reminderTimes = reminderTimes?.map { it.toSerializable() }
    )
}

/**
 * Every field defaults to null, so keys missing from the stored data decode as null rather than
 * failing.
 */
@Serializable
data class ScheduledItemModifierStoringDataSerializable(
        val title: String? = null,
        val labels: List<ItemSerializable>? = null,
        val place: String? = null,
        val organizers: List<ItemSerializable>? = null,
        val swatch: SwatchSerializable? = null,
        val textNote: String? = null,
        val subTasks: List<CompletableItemStoringDataSerializable>? = null,
        val medias: List<ItemSerializable>? = null,
        val timeOfDay: TimeOfDaySerializable? = null,
        val reminderTimes: List<TaskReminderSerializable>? = null
) {
    /**
     * Encodes with the serializer generated for this class through the shared JSON component.
     */
    fun stringify(): String = JSON.stringify(Companion.serializer(), this)

    fun toScheduledItemModifier(decryptor: Decryptor?): ScheduledItemModifier? {
        // The whole conversion runs inside tryOrNull, which is the only reason the result is
        // nullable.
        return tryOrNull {
            // Organizers take precedence; otherwise labels, with the place appended when set
            val items: List<Item<Organizer>>? = if (organizers == null) {
                // With labels [a, b] and place p the result is [a, b, p]. With labels null and
                // place p it is [p]. With both null it is null.
                if (place == null) {
                    labels?.map { it.toItem<Organizer>() }
                } else {
                    (labels?.map { it.toItem<Organizer>() } ?: listOf()) + listOf(place.toItem(PlaceModel))
                }
            } else {
                // When organizers is set, labels and place are ignored entirely.
                organizers.map { it.toItem<Organizer>() }
            }
            val swatch = swatch?.toSwatch()
            val subTasks = subTasks?.map { it.toCompletableItem() }
            val files = medias?.let { it.getJIFiles() }
            val timeOfDay = timeOfDay?.toTimeOfDay()
            val reminderTimes = reminderTimes?.map { it.toTaskReminder() }
            // Arguments are positional, so their order must match the constructor.
            ScheduledItemModifier(
                    title,
                    items,
                    swatch,
                    textNote,
                    subTasks,
                    files,
                    timeOfDay,
                    reminderTimes
            )
        }

    }


}
