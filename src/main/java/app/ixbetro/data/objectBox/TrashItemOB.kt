/*
 * ObjectBox entity for a trash entry that holds a deleted entity's serialized form and cascade
 * data next to the shared metadata columns. toStoringData turns a row back into
 * TrashItemStoringData, and toTrashItemOB in TrashItemOBKt builds rows the other way.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.TrashItemStoringData
import entity.EntityOB
import entity.TrashItem
import entity.metaData
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

/**
 * Every field has a default, and the no-timezone dates default to the matching timezone values
 * passed through toNoTzMillis.
 */
@Entity
data class TrashItemOB(
    @Id override var longId: Long = 0,
    @Index override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    @Index() override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",
    @Index val entityId_: String? = null,
    val entityModel: String? = null,
    val displayTitle: String? = null,
    val color: String? = null,
    val deletedOn: Long? = null,
    val schemaVersion: Int = 0,
    val serializedEntity: String? = null,
    val serializedCascadeData: String? = null,
    val degraded: Boolean = false
): EntityOB<TrashItem> {
    /**
     * Nullable columns are filled in on the way out: entityId_ becomes "empty", entityModel and
     * serializedEntity become "", and a missing deletedOn becomes dateTimeNow(). Because of that
     * last fallback, two reads of such a row can return different deletion times.
     */
    override fun toStoringData(): TrashItemStoringData {
        return TrashItemStoringData(
            id = id,
            metaData = metaData,
            title = title,
            entityId_ = entityId_ ?: "empty",
            entityModel = entityModel ?: "",
            displayTitle = displayTitle,
            color = color,
            deletedOn = deletedOn?.toDateTimeFromNoTzMillis() ?: dateTimeNow(),
            schemaVersion = schemaVersion,
            serializedEntity = serializedEntity ?: "",
            serializedCascadeData = serializedCascadeData,
            degraded = degraded
        )
    }
}
