package component.sticker

import kotlinx.serialization.Serializable

/**
 * One page of Klipy results: the media items and whether a further page exists.
 */
@Serializable
internal data class KlipyData(
    val data: List<KlipyMediaItem> = emptyList(),
    val has_next: Boolean? = null,
)
