/*
 * Converts a UIDayBlock into a serializable render-data class by mapping each of its parts to its
 * RD counterpart.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.support.ui.UIDayBlock

@Serializable
data class RDUIDayBlock(
    val info: RDUIItem.Valid,
    val segments: List<RDDayBlockSegment>,
    val swatch: RDSwatch,
    val organizers: List<RDItem>,
    val timerPreferences: RDTimerPreferences? = null
)

fun UIDayBlock.toRDUIDayBlockBlock(): RDUIDayBlock {
  val entityItem = info.toRDUIItem()
  val segments = segments.map { it.toRD() }
  val swatch = swatch.toRD()
  val organizers = organizers.map { it.toRD() }
  /**
   * Timer preferences are read from info, not from the block itself, and a null value stays null
   * through the safe call.
   */
  val timerPreferences = info.timerPreferences?.toRD()
  return RDUIDayBlock(
    entityItem,
    segments,
    swatch,
    organizers,
    timerPreferences
  )
}

/**
 * Shorter alias that only delegates, so both names give identical output.
 */
fun UIDayBlock.toRD() = toRDUIDayBlockBlock()
