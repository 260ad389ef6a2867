package serializable

import entity.Media
import entity.Organizer
import entity.support.Item
import entity.support.dateScheduler.ScheduledDateItemModifier
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.Decryptor
import utils.tryOrNull

/**
 * Null properties stay null in the output, so modifications that are absent are not written.
 */
fun ScheduledDateItemModifier.toStoringDataSerializable(encryptor: Encryptor?): ScheduledDateItemModifierStoringDataSerializable {
    return ScheduledDateItemModifierStoringDataSerializable(
            title = title,
            organizers = organizers?.map { it.toSerializable() },
            swatch = swatch?.let { it.toSerializable() },
            textNote = textNote,
            subTasks = completableItems?.map { it.toStoringDataSerializable() },
            medias = medias?.map { it.toSerializable() },
            timeOfDay = timeOfDay?.let { it.toSerializable() },
            reminderTimes = reminderTimes?.map { it.toSerializable() }
    )
}

/**
 * The stored form is the one of ScheduledItemModifier. labels and place are the older form of
 * organizers and are only read.
 */
typealias ScheduledDateItemModifierStoringDataSerializable = ScheduledItemModifierStoringDataSerializable

/**
 * Every absent field is passed on as null to ScheduledDateItemModifier.
 */
fun ScheduledDateItemModifierStoringDataSerializable.toScheduledDateItemModifier(decryptor: Decryptor?): ScheduledDateItemModifier? {
    return tryOrNull {
        // Organizers take precedence, even when empty; otherwise labels, with the place
        // appended when set
        val items: List<Item<Organizer>>? = if (organizers == null) {
            if (place == null) {
                labels?.map { it.toItem<Organizer>() }
            } else {
                (labels?.map { it.toItem<Organizer>() } ?: listOf()) + listOf(place.toItem(PlaceModel))
            }
        } else {
            organizers.map { it.toItem<Organizer>() }
        }
        ScheduledDateItemModifier(
                title = title,
                organizers = items,
                swatch = swatch?.toSwatch(),
                textNote = textNote,
                completableItems = subTasks?.map { it.toCompletableItem() },
                medias = medias?.map { it.toItem<Media>() },
                timeOfDay = timeOfDay?.toTimeOfDay(),
                reminderTimes = reminderTimes?.map { it.toTaskReminder() }
        )
    }
}
