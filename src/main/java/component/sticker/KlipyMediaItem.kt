/*
 * Serializable media entry whose fields all default to null, so absent JSON keys still decode.
 */
package component.sticker

import kotlinx.serialization.Serializable

@Serializable
internal data class KlipyMediaItem(
    val slug: String? = null,
    val title: String? = null,
    val type: String? = null,
    val file: KlipyDimensions? = null,
)
