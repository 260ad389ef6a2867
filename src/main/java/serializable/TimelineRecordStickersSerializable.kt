/*
 * Serializable mirror of TimelineRecordStickers that holds the top and bottom sticker lists. It
 * converts them back one by one with toStickerInfo and encodes itself to a JSON string through the
 * shared JSON component.
 */
package serializable

import entity.support.TimelineRecordStickers
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TimelineRecordStickersSerializable(val top: List<StickerInfoSerializable>, val bottom: List<StickerInfoSerializable>) {

    /**
     * Each list keeps its order, because map converts the elements in sequence.
     */
    fun toTimelineRecordStickers(): TimelineRecordStickers {
        return TimelineRecordStickers(
                top = top.map { it.toStickerInfo() },
                bottom = bottom.map { it.toStickerInfo() })
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

}
