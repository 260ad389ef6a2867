/*
 * Render-side model of a document to export as PDF, either a single entry or a timeline of dates;
 * both cases carry the title as rich elements and as plain text.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDPDFDocument(open val title: List<RDPDFTextElement>, open val titlePlainText: String) {

    data class SingleEntry(val entry: RDPDFDateContent.Entry,
                           override val title: List<RDPDFTextElement>,
                           override val titlePlainText: String) : RDPDFDocument(title, titlePlainText)

    /**
     * Beyond the title, the timeline adds an optional description and cover, detail items and its
     * list of dates.
     */
    data class Timeline(override val title: List<RDPDFTextElement>,
                        override val titlePlainText: String,
                        val description: String?,
                        val cover: RDFile?,
                        val detailItems: List<RDPDFEntity>,
                        val dates: List<RDPDFDate>) : RDPDFDocument(title, titlePlainText)
}
