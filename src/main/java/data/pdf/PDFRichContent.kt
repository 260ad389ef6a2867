/*
 * Holds PDF rich content as top medias plus body items, built from UI rich content.
 */
package data.pdf

import component.asset.EmojiProvider
import entity.support.ui.UIRichContent
import org.welvitra.diary.core.data.Repositories

data class PDFRichContent (
        val topMedias: List<PDFMedia>,
        val body: List<PDFBodyItem>
)

/**
 * Top medias come first, then medias collected from the body.
 */
val PDFRichContent.allMedias: List<PDFMedia>
    get() = topMedias + body.getMedias()

suspend fun UIRichContent.toPDFRichContent(
    repositories: Repositories,
    emojiProvider: EmojiProvider,
    indent: Map<String, Int> = emptyMap()
): PDFRichContent {
    return PDFRichContent(
        topMedias = topMedias.toPDFMedias(repositories),
        body = body.toPDFBodyItems(
            repositories,
            emojiProvider = emojiProvider,
            indent = indent
        )
    )
}
