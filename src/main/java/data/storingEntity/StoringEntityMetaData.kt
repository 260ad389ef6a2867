/*
 * Holds an entity's stored metadata (creation and last-change times, a local offset in minutes, an
 * encryption flag, a schema number) and converts it to EntityMetaData. Factories build fresh
 * records; the update methods return copies.
 */
package data.storingEntity

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz

import entity.EntityMetaData

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class StoringEntityMetaData(
        val dateCreated: DateTime,
        val offset: Int = DateTimeTz.nowLocal().offset.totalMinutesInt,
        val dateLastChanged: DateTime,
        val encryption: Boolean,
        val schema: Int
) {
    /**
     * Schema is not carried over.
     */
    fun toEntityMetaData(): EntityMetaData {
        return EntityMetaData(dateCreated, offset, dateLastChanged, encryption)
    }

    companion object {
        /**
         * The offset is always the current local offset. A null dateLastChanged becomes now.
         */
        fun newEntity(encryption: Boolean, schema: Int, dateCreated: DateTime = dateTimeNow(), dateLastChanged: DateTime? = null): StoringEntityMetaData {
            return StoringEntityMetaData(dateCreated, DateTimeTz.nowLocal().offset.totalMinutesInt, dateLastChanged ?: dateTimeNow(), encryption, schema)
        }

        fun updateOrNew(encryption: Boolean, model: EntityModel<*>, dateCreated: DateTime = dateTimeNow(), dateLastChanged: DateTime? = null): StoringEntityMetaData {
            return StoringEntityMetaData(dateCreated, DateTimeTz.nowLocal().offset.totalMinutesInt, dateLastChanged ?: dateTimeNow(), encryption, model.schema)
        }
    }

    /**
     * copy keeps dateCreated, offset and schema, so only the change time and the flag move.
     */
    fun updateEntity(encryption: Boolean): StoringEntityMetaData {
        return copy(dateLastChanged = dateTimeNow(), encryption = encryption)
    }

    fun updateSchema(newSchema: Int, encryption: Boolean): StoringEntityMetaData {
        return copy(dateLastChanged = dateTimeNow(), encryption = encryption, schema = newSchema)
    }
}
