/*
 * Sealed render-data checkbox with three states. Each state is a data class holding the item's
 * text elements, so equality compares that text.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDPDFCheckBox(open val text: List<RDPDFTextElement>) {

    data class Dismissed(override val text: List<RDPDFTextElement>) : RDPDFCheckBox(text)
    data class Done(override val text: List<RDPDFTextElement>) : RDPDFCheckBox(text)
    data class OnDue(override val text: List<RDPDFTextElement>) : RDPDFCheckBox(text)
}
