/*
 * Pairs a sticker string with a rotation value.
 */
package entity.support

data class StickerInfo(val sticker: String, val rotation: Double)
