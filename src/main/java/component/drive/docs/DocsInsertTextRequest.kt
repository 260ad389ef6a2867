/*
 * Serializable request pairing text with an end-of-segment location, which defaults when omitted.
 */
package component.drive.docs

import kotlinx.serialization.Serializable

@Serializable
data class DocsInsertTextRequest(
    val text: String,
    val endOfSegmentLocation: DocsEndOfSegmentLocation = DocsEndOfSegmentLocation(),
)
