/*
 * Defines the ObjectBox row for an integration record and its conversion to the domain-level
 * IntegrationStoringData. Each timestamp is kept twice, as a time-zoned value and a no-time-zone
 * value, and the no-time-zone value defaults to one derived from its time-zoned partner.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.IntegrationStoringData

import entity.EntityOB
import entity.getMetaData
import entity.Integration

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import io.objectbox.annotation.Unique

import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * A longId of 0 tells ObjectBox to insert a new row on put. The string id is unique and indexed,
 * so lookups by id find at most one row.
 */
@Entity
data class IntegrationOB (
      @Id
      override var longId: Long = 0L,
      @Unique
      @Index
      override val id: String = "empty",
      override val dateCreated: Long = 0L,
      override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
      override val dateLastChanged: Long = 0L,
      override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
      override val needCheckSync: Boolean = true,
      @Index override val schema_: Int? = 0,
      override val encryption: Boolean = false,
      override val containers: String = "",
      override val title: String = "",
      val info: String? = null
) : EntityOB<Integration> {
    /**
     * Only id, title and info are passed directly; everything else travels through getMetaData().
     */
    override fun toStoringData() = IntegrationStoringData(
        id,
        getMetaData(),
        title,
        info
    )

}
