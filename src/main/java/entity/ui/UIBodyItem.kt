package entity.ui

import component.textBody.superEditor.SEDocument
import entity.support.ui.UIJIFile

sealed class UIBodyItem(open val id: String){
    /**
     * Highlight ids default to empty, so text without comments needs none.
     */
    data class Text(override val id: String, val document: SEDocument,val commentedHighlightIds: Set<String> = emptySet()) : UIBodyItem(id)
    data class Medias(override val id: String, val medias: List<UIJIFile>) : UIBodyItem(id)
}
