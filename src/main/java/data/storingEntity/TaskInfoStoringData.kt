/*
 * Holds the persisted form of a task's info: title, organizers, media, legacy state, base start
 * date, span, optional repeat, sub-tasks, time of day, reminders and swatch. It binds itself to
 * TaskInfoModel through model, and updateMetadata swaps metadata by returning a copy rather than
 * changing this instance.
 */
package data.storingEntity

import entity.CompletableItemInfo
import entity.Entity
import entity.EntityStoringData
import entity.Organizer
import entity.TaskInfo
import entity.TaskInstanceSpan
import entity.TaskReminder
import entity.TimeOfDay
import entity.support.Item
import entity.support.LegacyTaskState

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.core.component.DateTimeDate

import value.OldRepeat

/**
 * Labels and place ids are kept in separate lists here, and the organizers extension joins them.
 * textNote, repeat, instanceSpan_intValue and timeOfDay are null when not given.
 */
data class TaskInfoStoringData(
        override val id: String,
        override val metaData: StoringEntityMetaData,
        override val title: String,
        val labels: List<Item<Organizer>>,
        /**
         * ids of place entities
         */
        val places: List<String>,
        val medias: List<Item<Entity>>,

        val state: LegacyTaskState,
        val textNote: String? = null,
        val baseInstanceStart: DateTimeDate,

        val instanceSpan: TaskInstanceSpan,
        val repeat: OldRepeat? = null,
        val instanceSpan_intValue: Int? = null,

        val subTasks: List<CompletableItemInfo>,

        val timeOfDay: TimeOfDay? = null,
        val reminderTimes: List<TaskReminder>,
        val swatch: Swatch
): EntityStoringData<TaskInfo> {
    override val model: EntityModel<TaskInfo>
        get() = TaskInfoModel

    override fun updateMetadata(metaData: StoringEntityMetaData): TaskInfoStoringData = copy(metaData = metaData)
}
