/*
 * Turns a UI item into a PDF entity, or null when the item was not found.
 */
@file:JvmName("PDFEntityKt")

package data.pdf

import component.asset.EmojiProvider

import entity.support.UIItem

suspend fun UIItem<*>.toPDFEntity(emojiProvider: EmojiProvider) : PDFEntity? {
    if (this is UIItem.NotFound) return null
    // Any other subtype fails this cast.
    this as UIItem.Valid<*>
    return PDFEntity(
        model = item.model,
        title = title.toPreliminaryPDFText().fillEmoji(emojiProvider)
    )
}
