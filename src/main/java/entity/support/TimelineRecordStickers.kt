/*
 * Holds two sticker lists, top and bottom; empty() makes both lists empty.
 */
package entity.support

data class TimelineRecordStickers(
    val top: List<StickerInfo>,
    val bottom: List<StickerInfo>
) {
    companion object {
        fun empty() = TimelineRecordStickers(listOf(), listOf())
    }
}
