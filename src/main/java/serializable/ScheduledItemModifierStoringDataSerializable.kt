package serializable

import entity.support.toItem
import entity.support.dateScheduler.ScheduledItemModifier

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.component.Encryptor

/**
 * Null properties stay null in the output, so modifications that are absent are not written.
 * Medias are wrapped as JIFileModel items before being serialized.
 */
fun ScheduledItemModifier.toStoringDataSerializable(encryptor: Encryptor?): ScheduledItemModifierStoringDataSerializable {
    return ScheduledItemModifierStoringDataSerializable(
            sTitleModifier = title,
            oSOrganizers = organizers?.map { it.toSerializable() },
            sSwatch = swatch?.let { it.toSerializable() },
            sTextNote = textNote,
            sCompletableItems = completableItems?.map { it.toStoringDataSerializable() },
            oSMedias = medias?.map { it.toItem(JIFileModel).toSerializable() },
            tSTimeOfDay = timeOfDay?.let { it.toSerializable() },
            sReminderTimes = reminderTimes?.map { it.toSerializable() }
    )
}
