/*
 * Holds a trashed entity's id, model, display title and color, deletion time, and the entity and
 * cascade data as serialized strings tagged with a schema version.
 */
package entity.entityData

import com.soywiz.klock.DateTime

import entity.Entity
import entity.TrashItem
import entity.support.EntityData

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.extensionFunction.dateTimeNow

/**
 * dateCreated and deletedOn default to the current time when omitted, and degraded defaults to
 * false.
 */
data class TrashItemData(override var dateCreated: DateTime = dateTimeNow(),
                         var entityId: String,
                         var entityModel: EntityModel<out Entity>,
                         var displayTitle: String?,
                         var color: Color?,
                         var deletedOn: DateTime = dateTimeNow(),
                         var schemaVersion: Int,
                         var serializedEntity: String,
                         var serializedCascadeData: String?,
                         var degraded: Boolean = false
): EntityData<TrashItem> {

    override fun copy_(): EntityData<TrashItem> = copy()
}
