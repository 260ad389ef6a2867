/*
 * Serializable request pairing an image URI with an end-of-segment location, which defaults when
 * omitted.
 */
package component.drive.docs

import kotlinx.serialization.Serializable

@Serializable
data class DocsInsertInlineImageRequest(
    val uri: String,
    val endOfSegmentLocation: DocsEndOfSegmentLocation = DocsEndOfSegmentLocation(),
)
