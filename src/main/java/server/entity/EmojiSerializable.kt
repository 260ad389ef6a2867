/*
 * Holds an emoji's id and SVG text in a kotlinx-serializable form, converting back to Emoji or out
 * to a JSON string.
 */
package server.entity

import component.asset.Emoji

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class EmojiSerializable
(
        val id: String,
        val svgValue: String
){
    fun toEmoji(): Emoji {
        return Emoji(id, svgValue)
    }

    fun stringify(): String {
        // Encodes with the plugin-generated serializer for this class through the shared JSON
        // component.
        return JSON.stringify(EmojiSerializable.serializer(), this)
    }

}
