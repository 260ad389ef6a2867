/*
 * Converts formatted text to plain text, a super-editor body item or rich content.
 */
package entity.support

import component.textBody.superEditor.toPlainText
import entity.entityData.BodyItem
import org.welvitra.diary.core.data.repository.IdGenerator

val FormattedText.asPlainText: String
    get() = this.document.toPlainText()

/**
 * Calls IdGenerator.newId() on each read rather than storing an id.
 */
val FormattedText.asBodyItem: BodyItem.Text.SuperEditor
    get() = BodyItem.Text.SuperEditor(IdGenerator.newId(), this.document)

fun FormattedText.toRichContent(topMedias: List<String>): RichContent {
    return RichContent(
        topMedias, listOf(asBodyItem), listOf()
    )
}
