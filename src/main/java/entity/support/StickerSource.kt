/*
 * Tells where a sticker comes from: a Tenor id, or the single Custom case.
 */
package entity.support

sealed class StickerSource {
    data class Tenor(val id: String): StickerSource()
    object Custom : StickerSource()
}
