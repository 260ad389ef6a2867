/*
 * Extension mapping an Emoji to its serializable form by copying id and svgValue.
 */
@file:JvmName("EmojiSerializableKt")

package server.entity

import component.asset.Emoji

fun Emoji.toSerializable(): EmojiSerializable {
    return EmojiSerializable(id, svgValue)
}
