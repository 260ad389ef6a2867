/*
 * Render-side snapshot of PDF rich content: top media list and body items.
 */
package presentation.communication.renderData

data class RDPDFRichContent(val topMedias: List<RDPDFMedia>, val body: List<RDPDFBodyItem>)
