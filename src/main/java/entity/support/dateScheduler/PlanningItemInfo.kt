/*
 * Describes a planning item as either a task or an event, each with a title, its organizers and an
 * optional swatch.
 */
package entity.support.dateScheduler

import entity.Organizer
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * The subclass used decides the item's PlanningItemType.
 */
sealed class PlanningItemInfo(
        open val title: String,
        open val organizers: List<Item<Organizer>>,
        open val swatch: Swatch?
) {
    data class Task(override val title: String, override val organizers: List<Item<Organizer>>, override val swatch: Swatch?): PlanningItemInfo(title, organizers, swatch)
    data class Event(override val title: String, override val organizers: List<Item<Organizer>>, override val swatch: Swatch?): PlanningItemInfo(title, organizers, swatch)
}
