/*
 * Top-level decoded response; a missing data key yields null instead of failing.
 */
package component.sticker

import kotlinx.serialization.Serializable

@Serializable
internal data class KlipyResponse(
    val data: KlipyData? = null,
)
