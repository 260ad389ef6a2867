package entity

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import org.welvitra.diary.core.extensionFunction.dateTimeNow

data class EntityMetaData(
        val dateCreated: DateTime,
        val offset: Int = DateTimeTz.nowLocal().offset.totalMinutesInt,
        val dateLastChanged: DateTime,
        val encryption: Boolean) {

    companion object {
        fun newEntity(encryption: Boolean, dateCreated: DateTime = dateTimeNow(), dateLastChanged: DateTime? = null): EntityMetaData {
            return EntityMetaData(dateCreated,
                    DateTimeTz.nowLocal().offset.totalMinutesInt,
                    dateLastChanged ?: dateTimeNow(),
                    encryption)
        }

        /**
         * Builds its value exactly as newEntity does, from the same arguments and defaults.
         */
        fun updateOrNew(encryption: Boolean, dateCreated: DateTime = dateTimeNow(), dateLastChanged: DateTime? = null): EntityMetaData {
            return EntityMetaData(dateCreated,
                    DateTimeTz.nowLocal().offset.totalMinutesInt,
                    dateLastChanged ?: dateTimeNow(),
                    encryption)
        }

        /**
         * Creation and last change are both set to the given time.
         */
        fun autoGenerate(dateTime: DateTime, encryption: Boolean): EntityMetaData {
            return EntityMetaData(dateTime,
                    DateTimeTz.nowLocal().offset.totalMinutesInt,
                    dateTime,
                    encryption)
        }

        /**
         * Uses fixed times and a zero offset instead of the clock, so every derived snapshot
         * carries identical timestamps.
         */
        fun derivedSnapshot(encryption: Boolean): EntityMetaData = EntityMetaData(DateTime(1), 0, DateTime(1), encryption)
    }

    /**
     * Keeps dateCreated and offset; only the change time and encryption are replaced.
     */
    fun changed(encryption: Boolean, dateLastChanged: DateTime? = null): EntityMetaData {
        return copy(
                dateLastChanged = dateLastChanged ?: dateTimeNow(),
                encryption = encryption
        )
    }

    fun updateDateCreated(encryption: Boolean, dateCreated: DateTime): EntityMetaData {
        return copy(
                dateCreated = dateCreated,
                dateLastChanged = dateTimeNow(),
                encryption = encryption
        )
    }

    /**
     * Changes only the encryption flag; all timestamps and the offset stay as they were.
     */
    fun migrateToNewSchema(encryptionShouldEncrypt: Boolean) = copy(
            encryption = encryptionShouldEncrypt
    )
}
