/*
 * Render-data form of the screen state, with range, loading flag and date-keyed structures as RD
 * types; the render flags are set on the inherited RDState fields after construction.
 */
package org.welvitra.diary.core.presentation.screen.dayStructureOfRange

import presentation.communication.renderData.RDDateRange
import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIDayStructure

data class RDDayStructureOfRangeState(
    val range: RDDateRange,
    val loading: Boolean,
    val structures: Map<RDDateTimeDate, RDUIDayStructure>
):RDState()
