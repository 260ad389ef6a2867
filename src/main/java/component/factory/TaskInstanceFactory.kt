/*
 * Builds TaskInstance entities from TaskInstanceData. Updates round-trip through toData and
 * fromData under the same id.
 */
package component.factory

import entity.EntityMetaData
import entity.TaskInstance
import entity.entityData.TaskInstanceData
import entity.entityData.toData
import entity.support.EntityData
import utils.appendWithDate

object TaskInstanceFactory : EntityFactory<TaskInstance> {
    override fun fromData(data: EntityData<out TaskInstance>, id: String?, encryption: Boolean): TaskInstance {
        // Any data that is not TaskInstanceData throws ClassCastException.
        data as TaskInstanceData

        return TaskInstance(
                id = id ?: data.taskInfo.appendWithDate(data.calculatedDate),
                metaData = EntityMetaData.newEntity(encryption, data.dateCreated),
                title = "",
                type = data.type,
                taskInfo = data.taskInfo,
                completableItems = data.completableItems,
                startDate = data.startDate,
                span = data.span,
                state = data.state,
                calculatedDate = data.calculatedDate
        )
    }

    override fun update(entity: TaskInstance, encryption: Boolean, update: (EntityData<out TaskInstance>) -> Unit): TaskInstance {
        return entity.toData().let {
            update(it)
            fromData(it, entity.id, encryption)
        }
    }
}
