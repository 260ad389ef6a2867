package entity.support.ui

import entity.Organizer
import entity.support.Item

/**
 * The sessions organized under [container]; with no container, all of them.
 */
fun List<UIScheduledItem.Planner.CalendarSession>.filterByContainer(container: Item<Organizer>?): List<UIScheduledItem.Planner.CalendarSession> =
    if (container == null) this
    else filter { session -> session.organizers.any { it.item.id == container.id } }
