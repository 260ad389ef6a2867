/*
 * Resolves a timeline entry's raw info into display form, loading comments, mood and feels,
 * organizers and stickers through the repositories. The UIOnTimelineInfo data class holds the
 * result, with dateTime and swatch passed through unchanged.
 */
package entity.support

import com.soywiz.klock.DateTime
import entity.Organizer
import entity.support.ui.UIComment
import entity.ui.UITimelineRecordStickers
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.mood.UIMoodAndFeels
import entity.support.ui.toUIComment
import entity.ui.toUITimelineRecordStickers
import operation.comment.GetCommentsOfTimelineEntry
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toUI

data class UIOnTimelineInfo(
        val timelineEntry: String,
        val dateTime: DateTime,
        val moodAndFeels: UIMoodAndFeels?,
        val comments: List<UIComment>,
        val organizers: List<UIItem.Valid<Organizer>>,
        val swatch: Swatch?,
        val stickers: UITimelineRecordStickers
)

suspend fun OnTimelineInfo.toUI(repositories: Repositories): UIOnTimelineInfo {
    // An "empty" timeline entry has no comments to load
    val comments = if (timelineEntry == "empty") emptyList()
    else GetCommentsOfTimelineEntry(timelineEntry, repositories).run().map {
        it.toUIComment(repositories)
    }
    val feelsPart = moodAndFeels?.toUI(repositories)
    /**
     * Organizers whose lookup gives null become NotFound and are dropped here. A missing organizer
     * therefore shortens the list instead of causing a failure.
     */
    val placementsPart = organizers.map {
        it.toUI(repositories)
    }.filterIsInstance<UIItem.Valid<Organizer>>()
    return UIOnTimelineInfo(
        timelineEntry,
        dateTime,
        feelsPart,
        comments,
        placementsPart,
        swatch,
        stickers.toUITimelineRecordStickers(repositories)
    )
}
