/*
 * Converts a PDF text element into render data. Emojis keep their text and UI SVG, while text
 * keeps its string and has its editor attributes translated into Notus attributes.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.textBody.superEditor.SEAttribute
import data.pdf.PDFTextElement

fun PDFTextElement.toRD(): RDPDFTextElement = when (this) {
    is PDFTextElement.Emoji -> RDPDFTextElement.Emoji(text, uiSvg)
    is PDFTextElement.Text -> RDPDFTextElement.Text(
        text, attributes.mapNotNull {
            // Highlights, mentions, inline code, sub- and superscript and text colour have no
            // counterpart and are dropped
            when(it) {
                // Each flag attribute becomes its Notus counterpart set to true, and links keep
                // their value; mapNotNull keeps the order and drops null results, so Bold,
                // Highlight, Italic yields Bold(true), Italic(true).
                SEAttribute.Bold -> RDNotusAttribute.Bold(true)
                SEAttribute.Italic -> RDNotusAttribute.Italic(true)
                SEAttribute.Underline -> RDNotusAttribute.Underline(true)
                SEAttribute.Strikethrough -> RDNotusAttribute.Strikethrough(true)
                is SEAttribute.Link -> RDNotusAttribute.Link(it.value)
                is SEAttribute.Highlight, is SEAttribute.Mention -> null
                SEAttribute.InlineCode, SEAttribute.Subscript, SEAttribute.Superscript, is SEAttribute.TextColor -> null
            }
        }
    )
}
