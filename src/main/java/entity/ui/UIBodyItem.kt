package entity.ui

import component.textBody.superEditor.SEDocument
import component.textBody.superEditor.toPlainText
import entity.support.ui.UIJIFile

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
