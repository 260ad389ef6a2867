/*
 * Builds the display model of a task info from the stored entity. Most fields are copied as they
 * are. Only organizers and medias are resolved through the repositories, and they turn into labels
 * and display files.
 */
package entity.support.ui

import component.schedule.Repeat
import entity.CompletableItemInfo
import entity.Organizer
import entity.TaskInfo
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.UIItem
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import value.SchedulingSpan
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.core.data.Repositories

/**
 * The entity's title is passed to UIEntity as the display title.
 */
data class UITaskInfo(
    override val entity: TaskInfo,
    val textNote: String,
    val baseInstanceStart: DateTimeDate,
    val instanceSpan: SchedulingSpan,
    val repeat: Repeat?,
    val subTasks: List<CompletableItemInfo>,
    val timeOfDay: TimeOfDay,
    val reminderTimes: List<TaskReminder>,
    val swatch: Swatch,
    val labels: List<UIItem<Organizer>>,
    val medias: List<UIJIFile>
): UIEntity<TaskInfo>(entity, entity.title)

/**
 * Each media is first wrapped as an item with JIFileModel. The whole list is then resolved
 * together.
 */
suspend fun TaskInfo.toUITaskInfo(repositories: Repositories, detailed: Boolean = true): UITaskInfo {
    return UITaskInfo(
        this,
        textNote, baseInstanceStart, instanceSpan, repeat, subTasks, timeOfDay, reminderTimes, swatch,
        organizers.toUIItems(repositories), medias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
    )
}
