/*
 * Holds render data for a planning item's info as a sealed hierarchy with two cases, Task and
 * Event, that share identical fields.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Because the class is sealed, a when over its subclasses is exhaustive without an else branch.
 */
sealed class RDPlanningItemInfo(
        open val title: String,
        open val organizers: List<RDItem>,
        open val swatch: RDSwatch?
) {
    data class Task(
            override val title: String,
            override val organizers: List<RDItem>,
            override val swatch: RDSwatch?
    ): RDPlanningItemInfo(title, organizers, swatch)

    data class Event(
            override val title: String,
            override val organizers: List<RDItem>,
            override val swatch: RDSwatch?
    ): RDPlanningItemInfo(title, organizers, swatch)
}
