/*
 * Serializable copy of a sticker info that passes the sticker string and rotation through
 * unchanged in both directions. stringify encodes it with the shared JSON component.
 */
package serializable

import entity.support.StickerInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class StickerInfoSerializable(
        val sticker: String,
        val rotation: Double
) {

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toStickerInfo(): StickerInfo {
        return StickerInfo(sticker, rotation)
    }
}
