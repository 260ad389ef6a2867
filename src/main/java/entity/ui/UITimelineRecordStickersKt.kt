/*
 * Converts a timeline record's top and bottom sticker lists to UI form.
 */
package entity.ui

import entity.support.TimelineRecordStickers
import org.welvitra.diary.core.data.Repositories

suspend fun TimelineRecordStickers.toUITimelineRecordStickers(repositories: Repositories): UITimelineRecordStickers {
    // Stickers that convert to null are dropped, and the rest keep their order.
    return UITimelineRecordStickers(
            top = top.mapNotNull { it.toUIStickerInfo(repositories) },
            bottom = bottom.mapNotNull { it.toUIStickerInfo(repositories) }
    )
}
