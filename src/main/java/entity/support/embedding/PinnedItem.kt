/*
 * Legacy pinned-item references, with one sealed case per item kind, each holding a string id
 * except Organizer.
 */
package entity.support.embedding

import entity.support.Item

@Deprecated("Use Mention instead")
sealed class PinnedItem {
    data class Note(val id: String): PinnedItem()
    data class Entry(val id: String): PinnedItem()
    /**
     * Holds an already typed item, so it needs no model lookup when converted.
     */
    data class Organizer(val organizer: Item<out entity.Organizer>): PinnedItem()
    data class Task(val id: String): PinnedItem()
    data class Goal(val id: String): PinnedItem()
    data class Tracker(val id: String): PinnedItem()
    data class Habit(val id: String): PinnedItem()
    data class Template(val id: String): PinnedItem()
}
