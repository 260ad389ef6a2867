/*
 * Render-side PDF text run: either styled text or an emoji with an optional SVG.
 */
package presentation.communication.renderData

sealed class RDPDFTextElement(open val text: String) {
        data class Text(override val text: String, val attributes: List<RDNotusAttribute>) : RDPDFTextElement(text)
        data class Emoji(override val text: String, val svg: String?) : RDPDFTextElement(text)
    }
