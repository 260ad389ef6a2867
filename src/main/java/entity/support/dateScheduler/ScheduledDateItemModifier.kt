/*
 * Holds optional overrides for a scheduled date item, from title and organizers through to
 * reminder times.
 */
package entity.support.dateScheduler

import entity.CompletableItem
import entity.Media
import entity.Organizer
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item

import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Every field defaults to null, so an argument-free instance changes nothing when passed to apply,
 * and a null field leaves the receiver's value in place.
 */
data class ScheduledDateItemModifier(
        val title: String? = null,
        val organizers: List<Item<Organizer>>? = null,
        val swatch: Swatch? = null,
        val textNote: String? = null,
        val completableItems: List<CompletableItem>? = null,
        val medias: List<Item<Media>>? = null,
        val timeOfDay: TimeOfDay? = null,
        val reminderTimes: List<TaskReminder>? = null

) {
}
