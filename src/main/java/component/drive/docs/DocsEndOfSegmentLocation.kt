/*
 * Serializable end-of-segment location; segmentId has a default, so decoding accepts input without
 * it.
 */
package component.drive.docs

import kotlinx.serialization.Serializable

@Serializable
data class DocsEndOfSegmentLocation(
    val segmentId: String = ""
)
