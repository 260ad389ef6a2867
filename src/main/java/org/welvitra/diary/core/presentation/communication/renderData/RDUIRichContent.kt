/*
 * Holds converted rich content as three lists: top media files, body items and attachments.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUIRichContent(
    val topMedias: List<RDUIJIFile>,
    val body: List<RDUIBodyItem>,
    val attachments: List<RDUIAttachment>
)
