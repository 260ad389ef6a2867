/*
 * Rebuilds Integration entities from IntegrationData and applies edits by converting the entity to
 * data, mutating that data and rebuilding.
 */
package component.factory

import com.soywiz.klock.DateTimeTz

import entity.EntityMetaData
import entity.Integration
import entity.entityData.IntegrationData
import entity.entityData.toData
import entity.support.EntityData

import org.welvitra.diary.core.extensionFunction.dateTimeNow

object IntegrationFactory: EntityFactory<Integration> {

    /**
     * A non-IntegrationData argument fails the cast. The id comes from the explicit id, else from
     * info, else an IllegalArgumentException is thrown. The metadata keeps dateCreated but takes
     * the current offset in minutes and the current time.
     */
    override fun fromData(data: EntityData<out Integration>, id: String?, encryption: Boolean): Integration {
        data as IntegrationData

        val theId = id ?: data.info?.generateEntityId() ?: throw IllegalArgumentException("Integration requires info to generate ID")

        val metaData = EntityMetaData(dateCreated = data.dateCreated, offset = DateTimeTz.nowLocal().offset.totalMinutesInt, dateLastChanged = dateTimeNow(), encryption = encryption)
        return Integration(theId, metaData, data.info)
    }

    override fun update(entity: Integration, encryption: Boolean, update: (data: EntityData<out Integration>) -> Unit): Integration {
        return entity.toData().apply {
            update(this)
        }.let {
            fromData(it, entity.id, encryption)
        }
    }
}
