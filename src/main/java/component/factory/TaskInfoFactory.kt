/*
 * Rebuilds TaskInfo entities from TaskInfoData, under either a given id or a newly generated one.
 * Updates work by mutating a data copy of the entity and rebuilding it.
 */
package component.factory

import entity.EntityMetaData
import entity.TaskInfo
import entity.entityData.TaskInfoData
import entity.entityData.toData
import entity.support.EntityData
import org.welvitra.diary.core.data.repository.IdGenerator

object TaskInfoFactory : EntityFactory<TaskInfo> {
    override fun fromData(data: EntityData<out TaskInfo>, id: String?, encryption: Boolean): TaskInfo {
        data as TaskInfoData

        return TaskInfo(
                id = id ?: IdGenerator.newId(),
                metaData = EntityMetaData.newEntity(encryption, data.dateCreated),
                title = data.title,
                swatch = data.swatch,
                organizers = data.organizers,
                medias = data.medias.toMutableList(),
                state = data.state,
                repeat = data.repeat,
                textNote = data.textNote,
                baseInstanceStart = data.baseInstanceStart,
                instanceSpan = data.instanceSpan,
                subTasks = data.subTasks,
                timeOfDay = data.timeOfDay,
                reminderTimes = data.reminderTimes
        )
    }

    /**
     * The rebuilt entity keeps entity.id, and its metadata comes from EntityMetaData.newEntity
     * with the data's dateCreated.
     */
    override fun update(entity: TaskInfo, encryption: Boolean, update: (EntityData<out TaskInfo>) -> Unit): TaskInfo {
        return entity.toData().let {
            update(it)
            fromData(it, entity.id, encryption)
        }
    }
}
