/*
 * Render-data form of the block screen state; as a data class, its equality compares only the
 * blocks map.
 */
package org.welvitra.diary.core.presentation.screen.blocksOfTypeOfRange

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDDayBlockPlan
import presentation.communication.renderData.RDState

data class RDBlocksOfTypeOfRangeState(val blocks: Map<RDDateTimeDate, RDDayBlockPlan>): RDState()
