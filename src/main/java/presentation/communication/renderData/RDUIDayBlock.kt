package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * timerPreferences defaults to null, so input lacking that field still decodes.
 */
@Serializable
data class RDUIDayBlock(
    val info: RDUIItem.Valid,
    val segments: List<RDDayBlockSegment>,
    val swatch: RDSwatch,
    val organizers: List<RDItem>,
    val timerPreferences: RDTimerPreferences? = null
)
