/*
 * Builds Task entities from their data form, picking the Single or Repeatable subtype from the
 * stage in the data. fromData creates metadata and hands off to fromDataWithMetadata. update turns
 * a task into data, lets the caller mutate that data, and rebuilds the task under the same id.
 */
package component.factory

import entity.EntityMetaData
import entity.Task
import entity.entityData.TaskData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.TaskStage
import entity.validOrganizerParents
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.data.repository.IdGenerator

object TaskFactory : EntityFactory<Task> {

    const val TASK_ID_SUFFIX = "_tsk"

    /**
     * The caller supplies the metadata, and a null id gets a new one from IdGenerator.
     */
    fun fromDataWithMetadata(data: EntityData<out Task>, id: String?, metaData: EntityMetaData): Task {
        // Any data that is not TaskData throws ClassCastException here.
        data as TaskData

        // Binding stage as a val lets each branch pass it on, smart-cast to the matching subtype.
        return when(val stage = data.stage) {
            is TaskStage.Single -> {
                // A Single task gets an empty attachment list when the data holds null.
                Task.Single(id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        title = data.title,
                        swatch = data.swatches,
                        order = data.order,
                        stage = stage,
                        organizers = data.organizers.validOrganizerParents(TaskModel),
                        comment = data.comment,
                        defaultTimeOfDay = data.defaultTimeOfDay,
                    draftSessions = data.draftSessions,
                    kpis = data.kpis,
                    attachments = data.attachments ?: listOf(),
                    autoAddExclusions = data.autoAddExclusions,
                    viewConfigs = data.viewConfigs)
            }
            is TaskStage.Repeatable -> {
                // A Repeatable task needs a non-null schedulingSpan, or the !! throws
                // NullPointerException.
                Task.Repeatable(id = id ?: IdGenerator.newId(),
                        metaData = metaData,
                        title = data.title,
                        swatch = data.swatches,
                        order = data.order,
                        stage = stage,
                        organizers = data.organizers.validOrganizerParents(TaskModel),
                        comment = data.comment,
            defaultTimeOfDay = data.defaultTimeOfDay,
                        draftSessions = data.draftSessions,
            kpis = data.kpis,
            attachments = data.attachments,
            autoAddExclusions = data.autoAddExclusions,
                        viewConfigs = data.viewConfigs,
                        schedulingSpan = data.schedulingSpan!!,
                        repeat = data.repeat)
            }
        }
    }

    override fun fromData(data: EntityData<out Task>, id: String?, encryption: Boolean): Task {
        return fromDataWithMetadata(data, id, EntityMetaData.updateOrNew(encryption, data.dateCreated))
    }

    /**
     * The lambda returns Unit, so its changes must be made in place on the data object.
     */
    override fun update(entity: Task, encryption: Boolean, update: (EntityData<out Task>) -> Unit): Task {
        return entity.toData().let {
            update(it)
            fromData(it, entity.id, encryption)
        }
    }

    /**
     * Appends "_tin" to the given string, e.g. "abc" becomes "abc_tin".
     */
    fun idFromTaskInstance(taskInstance: String) = taskInstance + "_tin"
}
