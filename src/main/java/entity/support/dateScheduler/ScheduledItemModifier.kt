/*
 * Holds optional overrides for a scheduled item's fields. A null property means "leave unchanged"
 * when modifiers are merged through apply.
 */
package entity.support.dateScheduler

import entity.CompletableItem
import entity.Organizer
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Every property defaults to null, so ScheduledItemModifier() overrides nothing and leaves any
 * modifier unchanged under apply.
 */
data class ScheduledItemModifier(
        val title: String? = null,
        val organizers: List<Item<Organizer>>? = null,
        val swatch: Swatch? = null,
        val textNote: String? = null,
        val completableItems: List<CompletableItem>? = null,
        val medias: List<String>? = null,
        val timeOfDay: TimeOfDay? = null,
        val reminderTimes: List<TaskReminder>? = null
)
