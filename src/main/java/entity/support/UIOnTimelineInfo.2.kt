package entity.support

import entity.support.ui.toUIComment
import entity.ui.toUITimelineRecordStickers
import operation.comment.GetCommentsOfTimelineEntry
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.toUI

suspend fun OnTimelineInfo.toUI(repositories: Repositories): UIOnTimelineInfo {
    // An "empty" timeline entry has no comments to load
    val comments = if (timelineEntry == "empty") emptyList()
    else GetCommentsOfTimelineEntry(timelineEntry, repositories).run().map {
        it.toUIComment(repositories)
    }
    // Null moodAndFeels leaves feelsPart null rather than failing.
    val feelsPart = moodAndFeels?.toUI(repositories)
    // Organizers whose UI form is not UIItem.Valid are dropped, so placementsPart may be shorter
    // than organizers.
    val placementsPart = organizers.map {
        it.toUI(repositories)
    }.filterIsInstance<UIItem.Valid>()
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
