/*
 * Data class holding one task definition: title, organizers, media, legacy state, note, base start
 * with span and optional repeat, sub-tasks, time of day, reminders and swatch.
 */
package entity

import component.schedule.Repeat
import entity.support.Item
import entity.support.LegacyTaskState
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import value.SchedulingSpan

/**
 * Only id, title and medias are var; every other property is read-only.
 */
data class TaskInfo(
    override var id: String,
    override val metaData: EntityMetaData,
    override var title: String,
    override val organizers: List<Item<Organizer>>,
    override var medias: List<String>,

    val state: LegacyTaskState,
    val textNote: String,

    val baseInstanceStart: DateTimeDate,
    val instanceSpan: SchedulingSpan,
    val repeat: Repeat?,

    val subTasks: List<CompletableItemInfo>,
    val timeOfDay: TimeOfDay,
    val reminderTimes: List<TaskReminder>,

    val swatch: Swatch
): Entity, Organizable, ContainMedia, DeprecatedEntity, HasTitle
