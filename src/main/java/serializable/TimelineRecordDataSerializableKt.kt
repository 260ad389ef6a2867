/*
 * Flattens a TimelineRecordData into its serializable form, converting nested values and each list
 * element one by one.
 */
package serializable

import entity.entityData.TimelineRecordData
import org.welvitra.diary.core.extensionFunction.noTzMillis

fun TimelineRecordData.toSerializable(): TimelineRecordDataSerializable{
    // Arguments are positional, so their order must match the constructor's parameters; the date
    // goes in as noTzMillis, and nullable parts stay null.
    return TimelineRecordDataSerializable(
            dateCreated.noTzMillis,
            title,
            type.toSerializable(),
            swatch?.toSerializable(),
            template,
            moodAndFeels?.toSerializable(),
            timelineItem?.toSerializable(),
            organizers.map { it.toSerializable() },
            topMedias,
            body.map { it.toSerializable() },
            ofWriteLater,
            stickers.toSerializable(),
            attachments.map { it.toSerializable() },
            visibility.toSerializable()
    )
}
