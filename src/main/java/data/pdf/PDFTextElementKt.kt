/*
 * Helpers over text pieces: join their text with no separator, or strike through only the Text
 * pieces.
 */
package data.pdf

import component.textBody.superEditor.SEAttribute

fun List<PDFTextElement>.toPlainText(): String {
    return joinToString("") { it.text }
}

fun List<PDFTextElement>.addStrikeThrough(): List<PDFTextElement> {
    return map {
        // Appends Strikethrough even if it is already in the list.
        when (it) {
            is PDFTextElement.Text -> it.copy(attributes = it.attributes + SEAttribute.Strikethrough)
            is PDFTextElement.Emoji -> it
        }
    }
}
