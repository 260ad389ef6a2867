/*
 * Holds optional Tenor media format variants decoded with kotlinx.serialization.
 */
package component.sticker

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input lacking any of these keys still decodes.
 */
@Serializable
data class TenorMediaFormats(
    val nanogif_transparent: TenorMediaFormat? = null,
    val nanogif: TenorMediaFormat? = null,
    val tinygif_transparent: TenorMediaFormat? = null,
    val tinygif: TenorMediaFormat? = null,
    val gif_transparent: TenorMediaFormat? = null
)
