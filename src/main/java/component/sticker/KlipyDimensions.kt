package component.sticker

import kotlinx.serialization.Serializable

/**
 * The renditions of a Klipy media item by size, from extra small to high definition; each may be
 * missing.
 */
@Serializable
data class KlipyDimensions(
    val hd: KlipyFileTypes? = null,
    val md: KlipyFileTypes? = null,
    val sm: KlipyFileTypes? = null,
    val xs: KlipyFileTypes? = null,
)
