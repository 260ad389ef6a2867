/*
 * Describes a PDF document to render, either a single entry or a timeline; each variant carries
 * its title both as text elements and as plain text.
 */
package presentation.communication.renderData

sealed class RDPDFDocument(
    open val title: List<RDPDFTextElement>,
    open val titlePlainText: String
) {

    data class SingleEntry(
        val entry: RDPDFDateContent.Entry,
        override val title: List<RDPDFTextElement>,
        override val titlePlainText: String
    ) : RDPDFDocument(title, titlePlainText)

    /**
     * Only description and cover may be null here.
     */
    data class Timeline(
        override val title: List<RDPDFTextElement>,
        override val titlePlainText: String,
        val description: String?,
        val cover: RDFile?,
        val detailItems: List<RDPDFEntity>,
        val dates: List<RDPDFDate>
    ) : RDPDFDocument(title, titlePlainText)
}
