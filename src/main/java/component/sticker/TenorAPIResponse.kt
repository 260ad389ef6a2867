/*
 * Serializable holder of Tenor results; next defaults to null when absent.
 */
package component.sticker

import kotlinx.serialization.Serializable

@Serializable
internal data class TenorAPIResponse(
  val results: List<TenorResult>,
  val next: String? = null
)
