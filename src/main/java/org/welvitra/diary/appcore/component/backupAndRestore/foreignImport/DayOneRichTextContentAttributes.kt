/*
 * Maps a deserialized Day One rich-text formatting record onto Notus attributes. One call to
 * asNotus builds the result as two lists joined together: inline styles that every run gets, and
 * then block styles that come from the nested line record.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import component.textBody.notus.NotusAttribute
import kotlinx.serialization.Serializable
import utils.concatLists

@Serializable
data class DayOneRichTextContentAttributes(
    val line: DayOneRichTextContentAttributeLine? = null,
    val linkURL: String? = null,
    val bold: Boolean = false,
    val italic: Boolean = false,
    val highlightedColor: String? = null,
) {

    /**
     * Inline flags always count. For example, with bold set, a highlightedColor (even an empty
     * one) and a blank linkURL, the result is [Bold, Underline]. Block attributes are added only
     * when textEndedWithNewLine is true, so bold plus quote with false gives just [Bold].
     */
    fun asNotus(textEndedWithNewLine: Boolean): List<NotusAttribute> =
        concatLists(
            listOf(
                bold.takeIf { it }?.let { NotusAttribute.Bold() },
                italic.takeIf { it }?.let { NotusAttribute.Italic() },
                linkURL?.takeIf { it.isNotBlank() }?.let { NotusAttribute.Link(it) },
                highlightedColor?.let { NotusAttribute.Underline() } // just use underline to indicate highlighted
            ).filterNotNull(),
            line?.takeIf { textEndedWithNewLine }?.let { line ->
                listOf(
                    line.notusHeadingAttribute,
                    line.quote.takeIf { it }?.let { NotusAttribute.Block.Quote },
                    line.codeBlock.takeIf { it }?.let { NotusAttribute.Block.Code },
                    when {
                        // The first true branch wins, so a line that is both a checkbox and a
                        // bullet or number still yields one Bullet. Number applies only when
                        // neither earlier flag is set.
                        line.isCheckboxItem -> {
                            NotusAttribute.Block.Bullet // no checkbox attes so use bullet
                        }

                        line.isBulletItem -> NotusAttribute.Block.Bullet
                        line.isNumberedItem -> NotusAttribute.Block.Number
                        else -> null
                    }
                ).filterNotNull()
            } ?: emptyList()
        )
}
