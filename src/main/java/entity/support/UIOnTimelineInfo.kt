package entity.support

import com.soywiz.klock.DateTime
import entity.Organizer
import entity.support.ui.UIComment
import entity.ui.UITimelineRecordStickers
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels

/**
 * Organizers are Valid items only, so each has a title; swatch and moodAndFeels may be absent.
 */
data class UIOnTimelineInfo(
        val timelineEntry: String,
        val dateTime: DateTime,
        val moodAndFeels: UIMoodAndFeels?,
        val comments: List<UIComment>,
        val organizers: List<UIItem.Valid<Organizer>>,
        val swatch: Swatch?,
        val stickers: UITimelineRecordStickers
)
