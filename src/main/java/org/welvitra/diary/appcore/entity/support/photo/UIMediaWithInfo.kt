package org.welvitra.diary.appcore.entity.support.photo

import com.soywiz.klock.DateTime
import entity.support.ui.UIJIFile
import entity.support.ui.UITimelineItem

/**
 * One media file with the date it stands on the timeline and the timeline item that holds it.
 */
data class UIMediaWithInfo(
    val media: UIJIFile,
    val dateOnTimeline: DateTime,
    val container: UITimelineItem
)
