/*
 * Builds a PDFComment from a UI comment, converting its mood and text through the emoji provider.
 */
package data.pdf

import component.asset.EmojiProvider
import entity.support.ui.UIComment

suspend fun UIComment.toPDFComment(emojiProvider: EmojiProvider): PDFComment {
    // The timestamp is the entity's creation date, and moodAndFeels stays null when the comment
    // has none.
    return PDFComment(
        dateTime = this.entity.metaData.dateCreated,
        moodAndFeels = this.moodAndFeels?.toPDFMoodAndFeels(emojiProvider),
        text = this.entity.text.toPDFTextElements(emojiProvider)
    )
}
