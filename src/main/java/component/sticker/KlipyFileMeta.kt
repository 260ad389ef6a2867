/*
 * Serializable record of one file rendition: its optional URL, pixel width and height, and byte
 * size, with zero defaults.
 */
package component.sticker

import kotlinx.serialization.Serializable

@Serializable
data class KlipyFileMeta(
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val size: Long = 0
)
