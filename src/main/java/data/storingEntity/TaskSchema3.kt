/*
 * Stores a task's saved fields as a data class, where scheduling is carried by calendar draft
 * sessions and an optional default time of day.
 */
package data.storingEntity

import entity.EntityMetaData
import entity.Organizer
import entity.TimeOfDay
import entity.support.Item
import entity.support.RichContent
import entity.support.TaskNote
import entity.support.TaskStage
import entity.support.dateScheduler.CalendarSessionInfo
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Equality, hashing and copy cover all twelve properties; swatch and defaultTimeOfDay are the only
 * nullable ones, and goals are kept as plain strings.
 */
data class TaskSchema3(
        val id: String,
        val metaData: EntityMetaData,
        val swatch: Swatch?,
        val organizers: List<Item<Organizer>>,
        val order: Double,
        val title: String,
        val notes: List<TaskNote>,
        val comment: RichContent,
        val draftSessions: List<CalendarSessionInfo.Draft>,
        val defaultTimeOfDay: TimeOfDay?,
        val stage: TaskStage,
        val goals: List<String>
)
