/*
 * Converts a PDF text element into render data and turns editor attributes into Notus attributes,
 * keeping text and emoji apart.
 */
package presentation.communication.renderData

import component.textBody.superEditor.SEAttribute

import data.pdf.PDFTextElement

fun PDFTextElement.toRD(): RDPDFTextElement {
    return when (this) {
        is PDFTextElement.Text -> RDPDFTextElement.Text(
            text, attributes.mapNotNull {
                // Only bold, italic, link, strikethrough and underline survive; every other
                // attribute maps to null and mapNotNull drops it. Because this when is the
                // lambda's result it must be exhaustive, so a new SEAttribute subtype will not
                // compile until it is handled here.
                when (it) {
                    is SEAttribute.Bold -> RDNotusAttribute.Bold(true)
                    is SEAttribute.Highlight -> null
                    is SEAttribute.Italic -> RDNotusAttribute.Italic(true)
                    is SEAttribute.Link -> RDNotusAttribute.Link(it.value)
                    is SEAttribute.Mention -> null
                    is SEAttribute.Strikethrough -> RDNotusAttribute.Strikethrough(true)
                    is SEAttribute.Underline -> RDNotusAttribute.Underline(true)
                    is SEAttribute.InlineCode,
                    is SEAttribute.Subscript,
                    is SEAttribute.Superscript,
                    is SEAttribute.TextColor -> null
                }
            }
        )
        is PDFTextElement.Emoji -> RDPDFTextElement.Emoji(text, uiSvg)
    }
}
