/*
 * Groups the optional gif, webp and mp4 renditions of one file, and any of them may be null.
 */
package component.sticker

import kotlinx.serialization.Serializable

@Serializable
data class KlipyFileTypes(
    val gif: KlipyFileMeta? = null,
    val webp: KlipyFileMeta? = null,
    val mp4: KlipyFileMeta? = null
)
