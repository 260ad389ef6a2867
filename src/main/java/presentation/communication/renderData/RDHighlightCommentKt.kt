/*
 * Converts a HighlightComment into its render form; the text first becomes a UI body text item,
 * then render text, and the time converts via its own toRD.
 */
package presentation.communication.renderData

import component.textBody.superEditor.HighlightComment
import entity.ui.toUIBodyItemText

fun HighlightComment.toRD(): RDHighlightComment {
    return RDHighlightComment(
        text = text.toUIBodyItemText().toRDText(),
        time = time.toRD()
    )
}
