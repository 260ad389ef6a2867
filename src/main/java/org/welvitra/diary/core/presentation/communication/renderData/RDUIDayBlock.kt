package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Info accepts only RDUIItem.Valid, so other cases cannot be stored here.
 */
data class RDUIDayBlock(
    val info: RDUIItem.Valid,
    val segments: List<RDDayBlockSegment>,
    val swatch: RDSwatch,
    val organizers: List<RDItem>
)
