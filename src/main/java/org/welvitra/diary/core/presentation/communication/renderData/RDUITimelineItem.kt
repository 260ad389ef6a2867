/*
 * Sealed base for timeline render items, adding optional timeline info and a swatch to
 * RDUIEntity's fields.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDUITimelineItem(
    override val entity: RDItem,
    override val displayingTitle: String,
    open val onTimelineInfo: RDUIOnTimelineInfo?,
    open val swatch: RDSwatch?
) : RDUIEntity(entity, displayingTitle)
