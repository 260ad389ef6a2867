package entity.ui

import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.toPlainText
import entity.entityData.BodyItem
import entity.entityData.seDocument
import entity.support.toItem
import entity.support.ui.UIJIFile
import entity.support.ui.toUIJIFiles
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories

sealed class UIBodyItem(open val id: String){
    /**
     * Highlight ids default to empty, so text without comments needs none.
     */
    data class Text(override val id: String, val document: SEDocument,val commentedHighlightIds: Set<String> = emptySet()) : UIBodyItem(id)
    data class Medias(override val id: String, val medias: List<UIJIFile>) : UIBodyItem(id)
}

// The text items' plain text joined by spaces; medias add nothing.
fun List<UIBodyItem>.asPlainText(): String =
        mapNotNull { it as? UIBodyItem.Text }.joinToString(" ") { it.document.toPlainText() }

/**
 * A body item as shown: text as its editor document, medias as their files (missing ones left
 * out).
 */
suspend fun BodyItem.toUI(repositories: Repositories): UIBodyItem = when (this) {
    is BodyItem.Text -> toUIBodyItemText()
    is BodyItem.Medias -> UIBodyItem.Medias(id, medias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories))
}

// Plain and Notus text are converted to the editor document; highlights are not marked.
fun BodyItem.Text.toUIBodyItemText(): UIBodyItem.Text = UIBodyItem.Text(id, seDocument)

// Back to the stored form: text as its editor document, medias as their file ids.
fun UIBodyItem.toBodyItem(): BodyItem = when (this) {
    is UIBodyItem.Text -> BodyItem.Text.SuperEditor(id, document)
    is UIBodyItem.Medias -> BodyItem.Medias(id, medias.map { it.entity.id })
}

// Blank when there is no media block and every text block holds only whitespace.
fun List<UIBodyItem>.isBlank(): Boolean = all { it is UIBodyItem.Text && it.document.toPlainText().isBlank() }
