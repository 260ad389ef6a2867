/*
 * Builds an OnTimelineInfoSerializable from an OnTimelineInfo, the reverse of toOnTimelineInfo;
 * JvmName sets the Java class name.
 */
@file:JvmName("OnTimelineInfoSerializableKt")

package serializable

import entity.support.OnTimelineInfo
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * Organizers are not deduplicated here, and stickers are converted without a null check.
 */
fun OnTimelineInfo.toSerializable(): OnTimelineInfoSerializable {
    return OnTimelineInfoSerializable(
            timelineEntry = timelineEntry,
            dateTime = dateTime.noTzMillis,
            moodAndFeels = moodAndFeels?.toSerializable(),
            organizers = organizers.map { it.toSerializable() },
            swatch = swatch?.toSerializable(),
            stickers = stickers.toSerializable()
    )
}
