/*
 * Entities that expose their organizers as a list of items.
 */
package entity

import entity.support.Item

interface Organizable: Entity {
    val organizers: List<Item<Organizer>>
}
