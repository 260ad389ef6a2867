/*
 * Render data for a checkbox, whose subclass carries its state (dismissed, done or on due) next to
 * its text elements.
 */
package presentation.communication.renderData

sealed class RDPDFCheckBox(
    open val text: List<RDPDFTextElement>
) {
    data class Dismissed(override val text: List<RDPDFTextElement>) : RDPDFCheckBox(text)
    data class Done(override val text: List<RDPDFTextElement>) : RDPDFCheckBox(text)
    data class OnDue(override val text: List<RDPDFTextElement>) : RDPDFCheckBox(text)
}
