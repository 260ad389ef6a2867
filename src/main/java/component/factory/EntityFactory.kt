package component.factory

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import entity.Entity
import entity.EntityMetaData
import entity.support.EntityData
import org.welvitra.diary.core.extensionFunction.dateTimeNow

interface EntityFactory<T: Entity> {
    /**
     * Entity file generator from Entity Data
     * @param id id of the resulting entity.
     * Pass on null to let the factory generate Id.
     * */
    fun fromData(data: EntityData<out T>, id: String?, encryption: Boolean): T

    /**
     * Update the current entity. The flow should be: entity -> data -> update data -> entity
     * @param update taking updatedData as function's parameter.
     * */
    fun update(entity: T, encryption: Boolean, update: (EntityData<out T>) -> Unit): T

    companion object {
        /**
         * The creation date is kept. The offset comes from the local zone now, and the update time
         * is now, so each call restamps both.
         */
        fun metaData(dateCreated: DateTime, encryption: Boolean): EntityMetaData {
            return EntityMetaData(
                dateCreated = dateCreated,
                offset = DateTimeTz.nowLocal().offset.totalMinutesInt,
                dateLastChanged = dateTimeNow(),
                encryption = encryption
            )
        }
    }

}
