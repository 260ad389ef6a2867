/*
 * Turns a highlight comment into render data: its text goes through a UI text item, and its time
 * is converted too.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.textBody.superEditor.HighlightComment
import entity.ui.toUIBodyItemText

data class RDHighlightComment(
        val text: RDUIBodyItem.Text,
        val time: RDDateTime
)

fun HighlightComment.toRD() = RDHighlightComment(text = text.toUIBodyItemText().toRDText() , time = time.toRD())
