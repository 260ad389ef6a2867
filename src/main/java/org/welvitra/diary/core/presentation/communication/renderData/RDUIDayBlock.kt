/*
 * Render-data form of a day block, holding its item info, segments, swatch and organizers,
 * together with the conversion from the UI day block.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ui.DayBlockSegment
import entity.support.ui.UIDayBlock

data class RDUIDayBlock(
    val info: RDUIItem.Valid,
    val segments: List<RDDayBlockSegment>,
    val swatch: RDSwatch,
    val organizers: List<RDItem>
)

/**
 * Shorthand that only delegates to toRDUIDayBlockBlock.
 */
fun UIDayBlock.toRD(): RDUIDayBlock {
    return toRDUIDayBlockBlock()
}

/**
 * Passes the arguments in constructor order; info goes through toRDUIItem because the field is
 * typed RDUIItem.Valid, and each segment and organizer is mapped one by one.
 */
fun UIDayBlock.toRDUIDayBlockBlock(): RDUIDayBlock {
    return RDUIDayBlock(
            info.toRDUIItem(),
            segments.map(DayBlockSegment::toRD),
            swatch.toRD(),
            organizers.map { it.toRD() }
    )
}
