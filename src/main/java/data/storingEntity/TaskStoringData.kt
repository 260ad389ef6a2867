/*
 * Holds a task's stored fields as an immutable data class that links itself to TaskModel and
 * replaces its metadata by copying.
 */
package data.storingEntity

import entity.CompletableItem
import entity.Entity
import entity.EntityStoringData
import entity.Organizer
import entity.Task
import entity.TimeOfDay
import entity.entityData.BodyItem
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.TaskStage

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Nine parameters (id, metaData, title, labels, places, topMedias, order, isDone, reflection) have
 * no default and must be passed; every other one defaults to null. Equality and hashing compare
 * every constructor field.
 */
data class TaskStoringData (
        override val id: String,
        override val metaData: StoringEntityMetaData,

        override val title: String,
        val labels: List<Item<Organizer>>,
        val places: List<String>,
        val swatches: Swatch? = null,
        val topMedias: List<Item<Entity>>,
        val order: Double,
        val textNote: String? = null,
        val subTasks: List<CompletableItem>? = null,
        val timeOfDay: TimeOfDay? = null,
        val isDone: Boolean,
        val infoMedias: List<Item<Entity>>? = null,
        val scheduler: String? = null,
        val reflection: List<BodyItem>,
        val baseSession: ScheduledItemIdentifier? = null,
        val state: TaskStage? = null,
        val dueDate: DateTimeDate? = null,
        val type: Int? = null,
        val commentTopMedias: List<Item<Entity>>? = null,
        val notes: String? = null,
        val draftSessions: String? = null,
        val goals: List<String>? = null,
        val kpiInfos: String? = null,
        val attachments: String? = null,
        val commentAttachments: String? = null,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,
        val repeat: String? = null,
        val schedulingSpan: String? = null
): EntityStoringData<Task> {

    /**
     * A getter with no backing field: each read returns the TaskModel object.
     */
    override val model: EntityModel<Task> get() {
        return TaskModel
    }

    /**
     * copy builds a new instance with only metaData changed and every other field carried over;
     * the receiver stays unchanged. The return type is narrowed to TaskStoringData, so callers
     * keep the concrete type.
     */
    override fun updateMetadata(metaData: StoringEntityMetaData): TaskStoringData {
        return copy(metaData = metaData)
    }
}
