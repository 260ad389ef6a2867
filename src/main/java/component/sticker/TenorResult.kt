/*
 * Models one decoded result, with missing tags or flags decoding as empty lists.
 */
package component.sticker

import kotlinx.serialization.Serializable

/**
 * Property names are used directly as the serialized keys.
 */
@Serializable
data class TenorResult(
    val id: String,
    val content_description: String,
    val tags: List<String> = emptyList(),
    val flags: List<String> = emptyList(),
    val media_formats: TenorMediaFormats
)
