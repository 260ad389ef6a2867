/*
 * Copies a sticker info's sticker and rotation into the serializable form.
 */
package serializable

import entity.support.StickerInfo

fun StickerInfo.toSerializable(): StickerInfoSerializable {
    return StickerInfoSerializable(this.sticker, this.rotation)
}
