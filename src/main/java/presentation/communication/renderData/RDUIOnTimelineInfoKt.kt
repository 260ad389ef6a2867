/*
 * Maps a UIOnTimelineInfo to its serializable render-data copy, converting each field separately.
 */
@file:JvmName("RDUIOnTimelineInfoKt")

package presentation.communication.renderData

import entity.support.UIOnTimelineInfo

fun UIOnTimelineInfo.toRD(): RDUIOnTimelineInfo {
    // A null mood or swatch passes through as null, and lists keep their element order.
    return RDUIOnTimelineInfo(
            timelineEntry = timelineEntry,
            dateTime = dateTime.toRD(),
            moodAndFeels = moodAndFeels?.toRD(),
            comments = comments.map { it.toRDUIComment() },
            organizers = organizers.map { it.toRD() },
            swatch = swatch?.toRD(),
            stickers = stickers.toRD()
    )
}
