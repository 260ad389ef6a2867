package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * No field has a default, so each must appear when decoding.
 */
@Serializable
data class RDUIRichContent(
    val topMedias: List<RDUIJIFile>,
    val body: List<RDUIBodyItem>,
    val attachments: List<RDUIAttachment>
)
