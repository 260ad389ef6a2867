/*
 * Render-data snapshot of a time of day in which every part may be absent.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTimeOfDaySnapshot(
        val from: RDLocalTime?,
        val duration: RDTimeSpan?,
        val block: RDSimpleEntitySnapshot?
)
