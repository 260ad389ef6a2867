/*
 * Converts a UIOnTimelineInfo into render data, passing the entry text through unchanged and
 * converting every other field.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.UIOnTimelineInfo

fun UIOnTimelineInfo.toRD(): RDUIOnTimelineInfo {
    // Safe calls keep a missing mood or swatch null, and empty comment or organizer lists map to
    // empty lists.
    return RDUIOnTimelineInfo(
        timelineEntry = this.timelineEntry,
        dateTime = this.dateTime.toRD(),
        moodAndFeels = this.moodAndFeels?.toRD(),
        comments = this.comments.map { it.toRDUIComment() },
        organizers = this.organizers.map { it.toRD() },
        swatch = this.swatch?.toRD(),
        stickers = this.stickers.toRD()
    )
}
