/*
 * Holds the title, notes, organizers and optional swatch that describe a repeated task.
 */
package entity.support.dateScheduler

import entity.Organizer
import entity.support.Item
import entity.support.TaskNote
import org.welvitra.diary.appcore.entity.support.Swatch

data class TaskRepeatInfo constructor(
        val title: String, val notes: List<TaskNote>, val organizers: List<Item<Organizer>>, val swatch: Swatch?
)
