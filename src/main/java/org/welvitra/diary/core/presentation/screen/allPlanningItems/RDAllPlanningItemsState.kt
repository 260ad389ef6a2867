/*
 * Immutable render snapshot of the screen state. It uses RD list types in place of the view
 * state's UI types, and also holds the paging values and the loading flag.
 */
package org.welvitra.diary.core.presentation.screen.allPlanningItems

import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUIDateScheduler
import org.welvitra.diary.core.presentation.communication.renderData.RDUIPlanningItem

data class RDAllPlanningItemsState(
    val upcoming: List<RDUIPlanningItem>, val repeating: List<RDUIDateScheduler.CalendarSession.Internal>, val finishedItems: List<RDUIPlanningItem>, val finishedLimit: Long, val finishedHasMore: Boolean, val loading: Boolean
) : RDState()
