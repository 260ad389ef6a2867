package entity.ui

/**
 * A timeline record's stickers as shown, above (top) and below (bottom) the record.
 */
data class UITimelineRecordStickers(
    val top: List<UIStickerInfo>,
    val bottom: List<UIStickerInfo>
) {
    // Top then bottom.
    val all: List<UIStickerInfo> get() = top + bottom
}
