/*
 * Serializable description of one Tenor media file's location, duration, dimensions and size.
 */
package component.sticker

import kotlinx.serialization.Serializable

@Serializable
data class TenorMediaFormat(
  val url: String,
  val duration: Double,
  val dims: List<Int>,
  val size: Int
)
