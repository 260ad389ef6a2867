/*
 * Render data for a piece of text, either plain text with attributes or an emoji whose SVG may be
 * null; both subclasses pass their text up, so any element's text can be read through the base
 * type.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDPDFTextElement(open val text: String) {

    data class Text(
        override val text: String,
        val attributes: List<RDNotusAttribute>
    ): RDPDFTextElement(text)

    data class Emoji(
        override val text: String,
        val svg: String?
    ): RDPDFTextElement(text)
}
