/*
 * Render data for a calendar session's planning item, in two cases that share an id and a type.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDPlanningItemOfCalendarSession(
        open val id: String,
        open val type: RDPlanningItemType
) {
    data class Persist(
            val planningItem: RDUIItem.Valid,
            override val id: String,
            override val type: RDPlanningItemType
    ): RDPlanningItemOfCalendarSession(id, type)

    /**
     * Unlike Persist, carries render info and a scheduler string rather than a UI item.
     */
    data class Anticipated(
            override val id: String,
            val info: RDPlanningItemInfo,
            override val type: RDPlanningItemType,
            val scheduler: String
    ): RDPlanningItemOfCalendarSession(id, type)
}
