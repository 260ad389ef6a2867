/*
 * Three checkbox states for PDF output, each carrying its label as text elements, distinguished by
 * subtype.
 */
package data.pdf

sealed class PDFCheckBox(
    open val text: List<PDFTextElement>
) {
    data class OnDue(
        override val text: List<PDFTextElement>
    ): PDFCheckBox(text)

    data class Done(
        override val text: List<PDFTextElement>
    ): PDFCheckBox(text)

    data class Dismissed(
        override val text: List<PDFTextElement>
    ): PDFCheckBox(text)
}
