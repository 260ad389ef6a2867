package data.pdf

import component.asset.EmojiProvider
import utils.UnicodeUtils

/**
 * The when has no else branch, so each text node subtype needs its own case here; copy replaces
 * only the elements.
 */
private suspend fun PDFBodyItem.TextNode.fillEmojisForPDFBodyItemTextGroup(emojiProvider: EmojiProvider) =
    when (this) {
        is PDFBodyItem.TextNode.Paragraph -> copy(elements = elements.fillEmoji(emojiProvider))
        is PDFBodyItem.TextNode.Heading -> copy(elements = elements.fillEmoji(emojiProvider))
        is PDFBodyItem.TextNode.Bullet -> copy(elements = elements.fillEmoji(emojiProvider))
        is PDFBodyItem.TextNode.Numbered -> copy(elements = elements.fillEmoji(emojiProvider))
        is PDFBodyItem.TextNode.Checkbox -> copy(elements = elements.fillEmoji(emojiProvider))
        is PDFBodyItem.TextNode.Quote -> copy(elements = elements.fillEmoji(emojiProvider))
        is PDFBodyItem.TextNode.Code -> copy(elements = elements.fillEmoji(emojiProvider))
    }

suspend fun List<PDFBodyItem>.fillEmojis(emojiProvider: EmojiProvider) = map {
    // Media items are returned unchanged, and the list keeps its size and order.
    when (it) {
        is PDFBodyItem.Medias -> it
        is PDFBodyItem.TextNode -> it.fillEmojisForPDFBodyItemTextGroup(emojiProvider)
    }
}

/**
 * Only the Emoji elements produced by this split receive SVG data.
 */
suspend fun String.toPDFTextElements(emojiProvider: EmojiProvider) =
    this.toPreliminaryPDFText().fillEmoji(emojiProvider)

// Emoji elements get the provider's SVG; unknown or unresolvable ones are kept unchanged.
suspend fun List<PDFTextElement>.fillEmoji(emojiProvider: EmojiProvider) = this.map {
    when (it) {
        is PDFTextElement.Text -> it
        is PDFTextElement.Emoji -> {
            // A null code point returns from the map lambda before any provider lookup, so that
            // element stays as it was.
            emojiProvider.get(UnicodeUtils.emojiToCodePoint(it.text) ?: return@map it)?.let { emoji ->
                it.copy(uiSvg = emoji.svgValue)
            } ?: it
        }
    }
}
