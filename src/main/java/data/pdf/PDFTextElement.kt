/*
 * Models PDF text as a sealed set of pieces: styled Text runs, or Emoji with an optional SVG.
 */
package data.pdf

import component.textBody.superEditor.SEAttribute

sealed class PDFTextElement(open val text: String) {
    data class Text(
        override val text: String,
        val attributes: List<SEAttribute> = emptyList()
    ): PDFTextElement(text)

    data class Emoji(
        override val text: String,
        val uiSvg: String? = null
    ) : PDFTextElement(text)
}
