/*
 * Holds one page of stickers plus the token for the next page, or null when there are no more
 * pages.
 */
package component.sticker

data class TenorGetStickersResult(
    val stickers: List<TenorStickerData>,
    val next: String?
)
