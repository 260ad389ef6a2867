/*
 * Render data for rich content: a list of top media and a list of body items, kept in their given
 * order.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDPDFRichContent(
    val topMedias: List<RDPDFMedia>,
    val body: List<RDPDFBodyItem>
)
